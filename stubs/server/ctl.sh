#!/usr/bin/env bash
# Stand-in replacement for the app's backend, written for this project: start/stop helper.
# Usage: stubs/server/ctl.sh start OUTDIR [extra server options]   (runs setup.sh OUTDIR first,
#          starts the server in the background, waits for "listening", log in OUTDIR/server.log)
#        stubs/server/ctl.sh stop OUTDIR
set -euo pipefail
HERE=$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)
CMD=${1:?usage: ctl.sh start|stop OUTDIR}; OUT=${2:?usage: ctl.sh start|stop OUTDIR}; shift 2
case "$CMD" in
  start)
    "$HERE/setup.sh" "$OUT" >/dev/null
    if [ -s "$OUT/server.pid" ] && kill -0 "$(cat "$OUT/server.pid")" 2>/dev/null; then echo "already running"; exit 0; fi
    nohup node "$HERE/server.js" --cert "$OUT/server.crt" --key "$OUT/server.key" "$@" > "$OUT/server.log" 2>&1 &
    echo $! > "$OUT/server.pid"
    for _ in $(seq 100); do grep -q '^listening on' "$OUT/server.log" && { grep '^listening on' "$OUT/server.log"; exit 0; }; sleep 0.1; done
    echo "server did not start; see $OUT/server.log" >&2; exit 1 ;;
  stop)
    [ -s "$OUT/server.pid" ] && kill "$(cat "$OUT/server.pid")" 2>/dev/null || true
    rm -f "$OUT/server.pid" ;;
  *) echo "usage: ctl.sh start|stop OUTDIR" >&2; exit 2 ;;
esac
