#!/usr/bin/env python3
"""Rewrites pending.txt: compiles, moves every source file with an error onto the list, and repeats
until the rest compiles. Files that compile come off the list. Run from the project's root."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.join(ROOT, 'target')
ERR = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?\S*?/src-main/(\S+?\.(?:kt|java))[:\[]', re.M)


def compile_with(pending):
    with open(os.path.join(ROOT, 'pending.txt'), 'w') as f:
        f.write("# First-commit sources that don't compile yet; tools/android.py leaves them out of the build.\n")
        f.writelines(p + '\n' for p in sorted(pending))
    run = subprocess.run(['mvn', '-o', '-q', '-B', 'compile', '-DbuildDir=' + BUILD], cwd=ROOT,
                         capture_output=True, text=True)
    return run.returncode, set(ERR.findall(run.stdout + run.stderr)), run.stdout


def main():
    pending = set()
    while True:
        rc, failing, out = compile_with(pending)
        if rc == 0:
            print('compiles; %d file(s) pending' % len(pending))
            return 0
        if not failing - pending:
            sys.stdout.write(out[-4000:])
            return 1
        pending |= failing
        print('%d file(s) pending' % len(pending))


if __name__ == '__main__':
    sys.exit(main())
