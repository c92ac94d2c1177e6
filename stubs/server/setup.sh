#!/usr/bin/env bash
# Stand-in replacement for the app's backend, written for this project: TLS and hosts setup.
# Usage: stubs/server/setup.sh OUTDIR [ADDRESS]   (the loopback address the server listens on, 127.0.0.1 by default)
# Idempotent. Writes into OUTDIR:
#   ca.key, ca.crt        self-signed CA (kept across runs so trust stores stay valid)
#   server.key, server.crt  server certificate signed by the CA; subjectAltName lists every host
#                         below explicitly (no wildcard), plus localhost and 127.0.0.1
#   truststore.p12        PKCS12 trust store (password "changeit") holding the CA, for the JVM
#   hosts                 /etc/hosts-format file mapping every host to ADDRESS
#                         (for -Djdk.net.hosts.file=OUTDIR/hosts)
#   hosts.list            the host names, one per line
# Also installs the server's npm packages if node_modules is missing.
set -euo pipefail
OUT=${1:?usage: setup.sh OUTDIR [ADDRESS]}
ADDR=${2:-127.0.0.1}
HERE=$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)
SRC="$HERE/../../src/main/java"
mkdir -p "$OUT"
OUT=$(cd "$OUT" && pwd)

# Hosts the app calls (grep of the sources for \.example, plus the image host's two names and Steam's sign-in host).
HOSTS=(
  backend.example api.example api.backend.example api.mobile-backend.example app-backend.example
  api.app-backend.example service.example service-prod.example api.service.example api.gogame.example
  gogame-api.example games-api.example status-api.example feed-api.example brag-service.example
  api-one.example api-two.example node-backend.example chat.example images.example
  studio.example www.studio.example app.studio.example terms-site.example
  api.cloudinary.com res.cloudinary.com steamcommunity.com
)
if [ -d "$SRC" ]; then # pick up any host added to the sources since this list was written
  while read -r h; do HOSTS+=("$h"); done < <(grep -rhoE '[A-Za-z0-9][A-Za-z0-9.-]*\.example\b' "$SRC" | tr 'A-Z' 'a-z' | sort -u)
fi
mapfile -t HOSTS < <(printf '%s\n' "${HOSTS[@]}" localhost | sort -u)

printf '%s\n' "${HOSTS[@]}" > "$OUT/hosts.list.new"
{
  echo "# hosts file for the JVM (-Djdk.net.hosts.file): every host of the app -> local stand-in server"
  for h in "${HOSTS[@]}"; do echo "$ADDR $h"; done
} > "$OUT/hosts"

if [ ! -s "$OUT/ca.key" ] || [ ! -s "$OUT/ca.crt" ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -sha256 -days 3650 -keyout "$OUT/ca.key" -out "$OUT/ca.crt" \
    -subj "/CN=Local stand-in server CA" \
    -addext "basicConstraints=critical,CA:TRUE" -addext "keyUsage=critical,keyCertSign,cRLSign" 2>/dev/null
  rm -f "$OUT/server.crt" "$OUT/truststore.p12"
fi

if [ ! -s "$OUT/server.crt" ] || [ ! -s "$OUT/server.key" ] || ! cmp -s "$OUT/hosts.list.new" "$OUT/hosts.list" 2>/dev/null \
   || ! openssl verify -CAfile "$OUT/ca.crt" "$OUT/server.crt" >/dev/null 2>&1; then
  SAN=$(printf 'DNS:%s,' "${HOSTS[@]}")"IP:127.0.0.1"
  cat > "$OUT/server.ext" <<EOF
basicConstraints=CA:FALSE
keyUsage=critical,digitalSignature,keyEncipherment
extendedKeyUsage=serverAuth
subjectAltName=$SAN
EOF
  openssl req -new -newkey rsa:2048 -nodes -sha256 -keyout "$OUT/server.key" -out "$OUT/server.csr" \
    -subj "/CN=backend.example" 2>/dev/null
  openssl x509 -req -in "$OUT/server.csr" -CA "$OUT/ca.crt" -CAkey "$OUT/ca.key" -CAcreateserial \
    -days 825 -sha256 -extfile "$OUT/server.ext" -out "$OUT/server.crt" 2>/dev/null
  rm -f "$OUT/server.csr" "$OUT/server.ext" "$OUT/ca.srl"
  echo "server certificate written for ${#HOSTS[@]} names"
fi
mv "$OUT/hosts.list.new" "$OUT/hosts.list"

if [ ! -s "$OUT/truststore.p12" ]; then
  keytool -importcert -noprompt -alias stand-in-ca -file "$OUT/ca.crt" \
    -keystore "$OUT/truststore.p12" -storetype PKCS12 -storepass changeit >/dev/null
  echo "trust store written"
fi

if [ ! -d "$HERE/node_modules" ]; then
  (cd "$HERE" && { npm ci --omit=dev --no-audit --no-fund || npm install --omit=dev --no-audit --no-fund; })
fi
echo "setup done: $OUT (server.crt, server.key, truststore.p12, hosts)"
