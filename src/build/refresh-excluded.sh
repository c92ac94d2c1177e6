#!/usr/bin/env bash
# Rewrites src/build/excluded.txt: starts from the kept head of the file (the lines above the
# "# not compiling" marker), compiles, adds every first-commit file that fails to compile, and
# repeats until the build compiles. New files in src/main/java wait the same way; a failing
# file in stubs/ stops it. Run it after adding missing classes or resources.
# With --add it keeps the files already listed.
set -uo pipefail
cd "$(dirname "$0")/../.."
list=src/build/excluded.txt
first=$(git rev-list --max-parents=0 HEAD | tail -1)

marker='# not compiling yet (src/build/refresh-excluded.sh):'
if [ "${1:-}" != --add ]; then   # --add: keep the list, only add to it
  head=$(awk -v m="$marker" '$0 == m { exit } { print }' "$list")
  printf '%s\n%s\n' "$head" "$marker" > "$list"
fi
for round in $(seq 1 40); do
  out=$(mvn -o -q -B compile 2>&1); rc=$?
  printf '%s\n' "$out" > "target/refresh-round-$round.log"   # the errors of each round
  [ $rc -eq 0 ] && { echo "compiles after $round rounds; $(grep -vc '^#' "$list") files out"; exit 0; }
  bad=$(printf '%s\n' "$out" | grep -oE '(e: )?(file://)?/[^ :]*/target/src-main/[^ :]+\.(kt|java)' |
        sed -E 's#^(e: )?(file://)?.*/target/src-main/##' | sort -u)
  [ -z "$bad" ] && { printf '%s\n' "$out" | grep -E 'ERROR|error' | head -40; exit 1; }
  added=0
  for f in $bad; do
    if [ -e "src/main/java/$f" ]; then   # a new file here waits on the files it needs
      git cat-file -e "$first:src/main/java/$f" 2>/dev/null || echo "new file waits: $f"
      grep -qxF "src/main/java/$f" "$list" || { echo "src/main/java/$f" >> "$list"; added=$((added+1)); }
    else
      echo "a stand-in in stubs/ fails, fix it: $f"; printf '%s\n' "$out" | grep -F "$f" | head -5; exit 1
    fi
  done
  echo "round $round: $added files out"
  [ $added -eq 0 ] && { printf '%s\n' "$out" | grep -E 'ERROR' | head -40; exit 1; }
done
