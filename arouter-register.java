// Run by exec-maven-plugin in process-classes:
//   java -cp <test class path> arouter-register.java <target dir> <arouter-compiler jars dir>
// ARouter's route tables for the Maven build, in two steps:
// 1. arouter-compiler (the annotation processor) runs over the compiled classes that carry @Route
//    (Kotlin and Java alike; @Route is kept in the class file), writing the tables
//    com.alibaba.android.arouter.routes.ARouter$$Root$$app / $$Group$$<group> / $$Providers$$app,
//    which are then compiled into target/classes. Running it on class files costs about a second;
//    kapt would analyse every source a second time.
// 2. What ARouter's Gradle plugin (arouter-register) does in an Android build: ARouter finds its
//    tables by scanning the APK's dex files, which do not exist on the JVM or under Robolectric,
//    unless LogisticsCenter.loadRouterMap() calls register("<table class>") for each table. This
//    writes those calls into target/classes/.../LogisticsCenter.class, read fresh from
//    target/aar-classes every build: one per ARouter$$Root$$*, $$Providers$$* and $$Interceptors$$*
//    class (arouter-api's own and the app's).
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.tools.ToolProvider;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class ArouterRegister {
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
    static final String ROUTES = "com/alibaba/android/arouter/routes";
    static final byte[] ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.UTF_8);

    public static void main(String[] args) throws Exception {
        File target = new File(args[0]);
        File original = new File(target, "aar-classes/" + CENTER + ".class");
        if (!original.isFile()) return;   // no arouter-api in the build
        Path classes = new File(target, "classes").toPath();
        Path aarClasses = new File(target, "aar-classes").toPath();
        // Generation runs first because registration lists the routes directory under classes/,
        // and generateTables has just emptied that directory of the previous run's tables and
        // refilled it.
        generateTables(target, classes, aarClasses, new File(args[1]));
        registerTables(original, classes);
    }

    /** Step 1: arouter-compiler over the app's compiled @Route classes, its output compiled into classes/. */
    static void generateTables(File target, Path classes, Path aarClasses, File processorJars) throws IOException {
        List<String> routed = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            // The stream is turned into an Iterable so a plain for loop can call readAllBytes and
            // delete; a lambda passed to forEach could not throw their IOException.
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                String rel = classes.relativize(f).toString().replace(File.separatorChar, '/');
                // This check runs before the delete below, so a routes class that also exists
                // under aar-classes is kept and only tables left by a previous run are removed.
                if (Files.exists(aarClasses.resolve(rel))) continue;          // a library's class
                if (rel.startsWith(ROUTES + "/")) { Files.delete(f); continue; } // last build's tables
                if (indexOf(Files.readAllBytes(f), ROUTE) >= 0) {
                    // Gives the source-level name javac takes for annotation processing:
                    // com/x/A$B.class loses its six-character .class suffix and becomes com.x.A.B.
                    routed.add(rel.substring(0, rel.length() - 6).replace('/', '.').replace('$', '.'));
                }
            }
        }
        File gen = new File(target, "generated-sources/arouter");
        // The directory is cleared on every run, so sources generated for a class that no longer
        // carries @Route are not compiled again.
        deleteTree(gen.toPath());
        gen.mkdirs();
        if (routed.isEmpty()) return;
        // The program's own class path lets the processor load the routed classes, and lets the
        // second compile resolve the types the tables use.
        String cp = System.getProperty("java.class.path");
        String pp = Arrays.stream(processorJars.listFiles((d, n) -> n.endsWith(".jar")))
                .map(File::getPath).collect(Collectors.joining(File.pathSeparator));
        // -proc:only runs the processors without compiling the named classes; the module option
        // supplies the name the tables end with.
        List<String> apt = new ArrayList<>(Arrays.asList("-proc:only", "-nowarn", "-processorpath", pp,
                "-AAROUTER_MODULE_NAME=app", "-cp", cp, "-s", gen.getPath(), "-d", gen.getPath()));
        apt.addAll(routed);
        run(apt);
        // -proc:none stops the processors from running again over the generated tables, which are
        // compiled straight into classes/.
        List<String> javac = new ArrayList<>(Arrays.asList("-proc:none", "-nowarn", "--release", "17",
                "-cp", cp, "-d", classes.toString()));
        try (Stream<Path> files = Files.walk(gen.toPath())) {
            files.filter(p -> p.toString().endsWith(".java")).forEach(p -> javac.add(p.toString()));
        }
        run(javac);
        System.out.println("arouter-register: route tables written for " + routed.size() + " @Route classes");
    }

    /** Step 2: register(...) calls for every route table, as ARouter's Gradle plugin writes them. */
    static void registerTables(File original, Path classes) throws IOException {
        List<String> tables = new ArrayList<>();
        // list() gives null when no routes directory exists; tables then stays empty and
        // loadRouterMap is written out unchanged.
        String[] names = classes.resolve(ROUTES).toFile().list();
        if (names != null) {
            // File.list returns names in no fixed order, so sorting keeps the register calls, and
            // the written class, the same from build to build.
            Arrays.sort(names);
            for (String n : names) {
                // Only Root, Providers and Interceptors tables with a single name after the last
                // $$ match, so Group tables are never registered; ARouter$$Root$$app.class becomes
                // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
                if (n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class")) {
                    tables.add(ROUTES.replace('/', '.') + "." + n.substring(0, n.length() - 6));
                }
            }
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(original.toPath()));
        // Built from the reader so unchanged methods are copied as they are. Flag 0 means ASM
        // computes neither frames nor max stack, which is why visitMaxs is raised below. The added
        // calls contain no branches, so the existing frames still hold.
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap") || !desc.equals("()V")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // The calls go in front of every RETURN, so each way out of the method
                        // registers all tables in sorted order.
                        if (opcode == Opcodes.RETURN) {
                            for (String t : tables) {
                                super.visitLdcInsn(t);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        // Each added call pushes one string and consumes it, so the stack must
                        // hold at least 1.
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        Files.write(classes.resolve(CENTER + ".class"), writer.toByteArray());
        System.out.println("arouter-register: " + tables.size() + " route tables registered in LogisticsCenter.loadRouterMap()");
    }

    static void run(List<String> args) {
        // Runs javac inside this JVM, which needs a JDK. A nonzero code is reported together with
        // the first argument, -proc:only or -proc:none, which tells which of the two runs failed.
        int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0]));
        if (rc != 0) throw new IllegalStateException("javac failed (" + rc + "): " + args.get(0));
    }

    static int indexOf(byte[] data, byte[] what) {
        outer:
        for (int i = 0; i + what.length <= data.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static void deleteTree(Path root) throws IOException {
        if (!Files.exists(root)) return;
        try (Stream<Path> files = Files.walk(root)) {
            // Reverse order puts every entry before its parent directory, because a child's path
            // extends its parent's, so each directory is already empty when it is deleted.
            for (Path p : files.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}
