#!/bin/bash
# Runs in generate-test-resources (exec-maven-plugin). Settings for the stand-in content server
# (stubs/server), kept outside the app's code:
#  1. target/stub-hosts: every host named in the sources (URL literals, bare host literals) and every
#     folder of stubs/content, all at 127.0.0.1 (or the loopback address given as 3rd argument, else one derived from the checkout's path); the JVM reads it through -Djdk.net.hosts.file
#     (hosts not listed do not resolve: no run reaches the outside network).
#  2. target/stub-server.p12: a self-signed key + certificate with a SAN for each of those hosts,
#     target/stub-trust.p12: a trust store holding only that certificate (-Djavax.net.ssl.trustStore),
#     target/stub-server.crt: the certificate (PEM, e.g. for curl --cacert).
#     They are made again only when the host list changes.
set -euo pipefail
BASE=$1; T=$2; IP=${3:-}
if [ -z "$IP" ]; then h=$(printf '%s' "$BASE" | cksum | cut -d' ' -f1); IP=127.$((h % 250 + 1)).$((h / 250 % 250 + 1)).1; fi
mkdir -p "$T"
LABEL='[a-z0-9]([a-z0-9-]*[a-z0-9])?'
NEW=$( {
  grep -rhoE 'https?://[a-zA-Z0-9.-]+' "$BASE"/src/*/java "$BASE"/stubs/java 2>/dev/null | sed -E 's#^https?://##' || true
  grep -rhoE '"[a-zA-Z0-9.-]+\.(example|com|net|org|tv|io|ph)"' "$BASE"/src/*/java "$BASE"/stubs/java 2>/dev/null | tr -d '"' || true
  ls "$BASE/stubs/content" 2>/dev/null || true
  echo localhost; hostname
} | tr 'A-Z' 'a-z' | grep -xE "$LABEL(\.$LABEL)+|localhost|$LABEL" | sort -u)
if [ -f "$T/stub-hosts" ] && [ -f "$T/stub-trust.p12" ] && [ "$NEW" = "$(awk '{print $2}' "$T/stub-hosts")" ] && [ "$IP" = "$(awk 'NR==1{print $1}' "$T/stub-hosts")" ]; then
  exit 0
fi
rm -f "$T/stub-server.p12" "$T/stub-trust.p12" "$T/stub-server.crt"
SAN=$(printf 'dns:%s,' $NEW); SAN=${SAN%,}
keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-content-server \
  -ext "SAN=$SAN" -storetype PKCS12 -keystore "$T/stub-server.p12" -storepass changeit -keypass changeit
keytool -exportcert -rfc -noprompt -alias stub -keystore "$T/stub-server.p12" -storepass changeit -file "$T/stub-server.crt"
keytool -importcert -noprompt -alias stub -file "$T/stub-server.crt" -storetype PKCS12 \
  -keystore "$T/stub-trust.p12" -storepass changeit
printf "$IP %s\\n" $NEW > "$T/stub-hosts"
echo "stub-server-prepare: $(wc -l < "$T/stub-hosts") hosts -> $T/stub-hosts, $T/stub-trust.p12"
