#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources:  aar-aapt.sh <target dir> <extra R packages a:b>
# Needs: bash, unzip, sed, perl, aapt (Debian: apt-get install -y aapt android-framework-res unzip)
#  1. unzips every AAR that maven-dependency-plugin copied to target/aar-files into target/aar/<name>/
#  2. unzips their classes.jar (and libs/*.jar) into target/aar-classes, and copies that into
#     target/classes: Maven never puts an AAR on a class path, but javac, surefire and exec:java
#     all read target/classes (kotlinc 1.9 gets target/aar-classes, see the pom)
#  3. patches AAR res that only aapt2 accepts, writes src/main/res/values/public.xml (every resource
#     that the res folders define and the R$*.java id tables name keeps that id), then runs aapt v1
#     on src/main/res + every AAR's res/: R.java for the app package, every AAR package and the
#     extra packages, and target/app-res.apk
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
T=$1
extra=${2:-}
rm -rf "$T/aar" "$T/aar-classes" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$T/aar-classes" "$T/classes" "$T/generated-sources/aapt"

res=(-S "$base/src/main/res")   # first -S wins over the later ones (aapt overlays)
pkgs=$extra
for f in "$T"/aar-files/*.aar; do
  [ -f "$f" ] || continue
  d="$T/aar/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    # exit 1 = warning only (e.g. Bugly's empty classes.jar, its classes are in libs/)
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/aar-classes" || [ $? = 1 ]; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then pkgs="$pkgs${pkgs:+:}$p"; fi
done
cp -r "$T/aar-classes/." "$T/classes/"

# --- AAR res that aapt v1 (with the API-29 framework-res) rejects -----------------------------
find "$T/aar" -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
  -e '/<attr name="android:lStar"\/>/d' {} +
find "$T/aar" -path '*/res/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
find "$T/aar" -path '*/res/*' -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])' -prune -exec rm -rf {} +
{ grep -rlZE '<macro |@macro/|%p?</dimen>' --include='*.xml' "$T/aar" || true; } | T="$T" xargs -0 -r perl -0pi -e '
  BEGIN { for my $f (glob("$ENV{T}/aar/*/res/values*/*.xml")) { open(my $h, "<", $f) or die; local $/;
          my $s = <$h>; while ($s =~ m{<macro name="([^"]+)">\s*(.*?)\s*</macro>}gs) { $m{$1} = $2 } } }
  s{\s*<macro name="[^"]+">.*?</macro>}{}gs;
  for my $i (1..5) { s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die("unknown macro $1\n")}ge }
  s{<dimen name="([^"]+)">([0-9.]+%p?)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;'

# --- public.xml: the ids of the first commit's tables (src/main/java/**/R$*.java, mupdf's R.java) ---
dirs=()
for ((i = 1; i < ${#res[@]}; i += 2)); do dirs+=("${res[$i]}"); done
python3 "$base/pin-ids.py" "$base/src/main/java" "$base/src/main/res/values/public.xml" "${dirs[@]}"

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" \
  -A "$base/src/main/assets" \
  -J "$T/generated-sources/aapt" \
  -F "$T/app-res.apk"

# R.java of the app package: drop the Javadoc, and give androidx.core >= 1.7 its
# R.styleable.ColorStateListItem_android_lStar as an alias of the app-namespace lStar entry.
app_r=$(find "$T/generated-sources/aapt" -name R.java)
perl -0pi -e 's{/\*.*?\*/}{}gs; s{\n\s*\n}{\n}g;
  s{(public static final int ColorStateListItem_lStar = (\d+);)}{$1\n        public static final int ColorStateListItem_android_lStar = $2;}g' "$app_r"
for p in ${pkgs//:/ }; do
  mkdir -p "$T/generated-sources/aapt/${p//.//}"
  sed "s/^package .*;/package $p;/" "$app_r" > "$T/generated-sources/aapt/${p//.//}/R.java"
done
