#!/bin/sh
# Starts the replacement server (server.js) for the host names the app's code names, in the
# background: makes a certificate for those names, a Java truststore that trusts it and a hosts
# file that maps them to 127.0.0.1, all in run/; the JVM then runs with
#   -Djdk.net.hosts.file=stubs/server/run/hosts
#   -Djavax.net.ssl.trustStore=stubs/server/run/truststore.jks -Djavax.net.ssl.trustStorePassword=changeit
# Ports: HTTPS_PORT (443) and HTTP_PORT (80). A server already running is stopped first.
set -e
cd "$(dirname "$0")"
HOSTS="messengerapi.chatservice.example cloud.chatservice.example api.chat-service.example cloud.chat-service.example api.messenger.example api.giphy.com images.example img.example"
mkdir -p run
if [ ! -f run/truststore.jks ] || [ "$(cat run/names 2>/dev/null)" != "$HOSTS" ]; then
  rm -f run/truststore.jks
  SAN=$(for h in $HOSTS localhost; do printf 'DNS:%s,' "$h"; done)
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=chat replacement server" \
    -addext "subjectAltName=${SAN%,}" -keyout run/key.pem -out run/cert.pem 2>/dev/null
  keytool -importcert -noprompt -alias chat-server -file run/cert.pem \
    -keystore run/truststore.jks -storetype JKS -storepass changeit >/dev/null 2>&1
  echo "127.0.0.1 $HOSTS" > run/hosts
  echo "$HOSTS" > run/names
fi
[ -d node_modules ] || npm ci --omit=dev --no-audit --no-fund >/dev/null
./stop.sh
TLS_CERT=run/cert.pem TLS_KEY=run/key.pem nohup node server.js > run/server.log 2>&1 &
echo $! > run/server.pid
for i in $(seq 50); do
  if curl -sf --cacert run/cert.pem --resolve "messengerapi.chatservice.example:${HTTPS_PORT:-443}:127.0.0.1" \
    "https://messengerapi.chatservice.example:${HTTPS_PORT:-443}/socket.io/?EIO=4&transport=polling" >/dev/null; then
    echo "chat server running, pid $(cat run/server.pid)"; exit 0
  fi
  kill -0 "$(cat run/server.pid)" 2>/dev/null || break
  sleep 0.2
done
cat run/server.log >&2
echo "chat server did not start" >&2
exit 1
