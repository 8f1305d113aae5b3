#!/usr/bin/env python3
"""Writes res/values/public.xml: every resource that the res folders define and the first
commit's id tables (R$<type>.java files, R.java files with nested type classes, and the layout
numbers of the DataBinderMapperImpl files) name is pinned to the id those tables give it, so raw
ids in the code keep their meaning. aapt v1 checks public.xml before it reads the layouts' @+id,
so the pinned ids that only the app's layouts declare are declared here too.

pin-ids.py <java source root> <public.xml to write> <res dir>...
"""
import os, re, sys

java_root, out, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]

FIELD = re.compile(r'public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);')
table = {}
for root, _, files in os.walk(java_root):
    for f in files:
        path = os.path.join(root, f)
        if f.startswith('R$') and f.endswith('.java'):
            for m in FIELD.finditer(open(path, encoding='utf-8').read()):
                table[(f[2:-5], m.group(1))] = int(m.group(2), 0)
        elif f == 'R.java':
            text = open(path, encoding='utf-8').read()
            for part in re.split(r'public static final class (?=\w+ \{)', text)[1:]:
                kind = part.split(' ', 1)[0]
                for m in FIELD.finditer(part):
                    table[(kind, m.group(1))] = int(m.group(2), 0)
        elif f == 'DataBinderMapperImpl.java':
            for m in re.finditer(r'"layout/(\w+)_0", (\d+)\)', open(path, encoding='utf-8').read()):
                table[('layout', m.group(1))] = int(m.group(2))

defined = set()
in_values = set()
layout_ids = set()
VALUE = re.compile(r'<(string|color|dimen|bool|integer|style|drawable|array|string-array|integer-array|plurals|attr|declare-styleable|fraction|item)\b([^>]*)>')
for n, d in enumerate(res_dirs):
    for root, _, files in os.walk(d):
        folder = os.path.basename(root).split('-')[0]
        for f in files:
            path = os.path.join(root, f)
            if folder == 'values':
                if f == 'public.xml':
                    continue
                for m in VALUE.finditer(open(path, encoding='utf-8', errors='replace').read()):
                    tag, attrs = m.group(1), m.group(2)
                    name = re.search(r'\bname="([^"]+)"', attrs)
                    if not name:
                        continue
                    if tag == 'item':
                        kind = re.search(r'\btype="([^"]+)"', attrs)
                        if not kind:
                            continue
                        tag = kind.group(1)
                    tag = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
                    defined.add((tag, name.group(1).replace('.', '_')))
                    in_values.add((tag, name.group(1)))
            else:
                defined.add((folder, f.split('.')[0]))
                if f.endswith('.xml') and n == 0:  # aapt v1 does not count an overlay's @+id
                    for m in re.finditer(r'"@\+id/([\w.]+)"', open(path, encoding='utf-8', errors='replace').read()):
                        defined.add(('id', m.group(1)))
                        layout_ids.add(m.group(1))

lines = ['<?xml version="1.0" encoding="utf-8"?>',
         '<!-- written by pin-ids.py at every build: the ids of the first commit\'s R tables -->',
         '<resources>']
for name in sorted(layout_ids):
    if ('id', name) in table and ('id', name) not in in_values:
        lines.append('    <item type="id" name="%s" />' % name)
for (kind, name), rid in sorted(table.items(), key=lambda kv: kv[1]):
    if (kind, name) in defined and kind != 'styleable':
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, rid))
lines.append('</resources>')
text = '\n'.join(lines) + '\n'
if not os.path.exists(out) or open(out, encoding='utf-8').read() != text:
    with open(out, 'w', encoding='utf-8') as h:
        h.write(text)
