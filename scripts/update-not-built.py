#!/usr/bin/env python3
"""Recomputes not-built.txt: compiles, leaves out each source file that the compilers reject
(with the first name it cannot resolve as the reason), and repeats until the rest compiles.
Run from the repository root after a change that may bring files into the build:
    python3 scripts/update-not-built.py"""
import re, subprocess, sys

LIST = 'not-built.txt'
HEADER = ('# Source files under src/main/java that the build leaves out, one a line, with what each waits\n'
          '# for (the first name its compile could not resolve, or its first error).\n'
          '# Recomputed by scripts/update-not-built.py.\n')
ERR = re.compile(r'built-src/(\S+?\.(?:kt|java))(?::\[\d+,\d+\]|: \(\d+, \d+\))\s*(.*)')

def reason(msg):
    for pat in (r"Unresolved reference '?(\w+)", r'symbol:\s+\w+ (\w+)', r"package ([\w.]+) does not exist"):
        m = re.search(pat, msg)
        if m:
            return 'needs ' + m.group(1)
    return msg[:90]

def write(left):
    with open(LIST, 'w') as f:
        f.write(HEADER)
        for path in sorted(left):
            f.write(f'{path}  # {left[path]}\n')

left = {}
while True:
    write(left)
    run = subprocess.run(['mvn', '-q', 'clean', 'compile'], capture_output=True, text=True)
    log = run.stdout + run.stderr
    bad = {}
    lines = log.splitlines()
    for i, line in enumerate(lines):
        m = ERR.search(line)
        if m and m.group(1) not in bad:
            msg = m.group(2) + ' ' + ' '.join(lines[i + 1:i + 3])
            bad[m.group(1)] = reason(msg)
    if not bad:
        if run.returncode != 0:
            sys.exit(log[-3000:])
        break
    print(f'{len(bad)} more files left out', flush=True)
    left.update(bad)
print(f'{len(left)} files left out')
