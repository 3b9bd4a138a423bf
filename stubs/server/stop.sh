#!/bin/sh
# Stops the server that start.sh started (its pid is in run/server.pid) and waits for it to end.
cd "$(dirname "$0")"
if [ -f run/server.pid ]; then
  pid=$(cat run/server.pid)
  kill "$pid" 2>/dev/null || true
  for i in $(seq 25); do kill -0 "$pid" 2>/dev/null || break; sleep 0.2; done
  rm -f run/server.pid
fi
