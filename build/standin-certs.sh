#!/usr/bin/env bash
# Makes the stand-in server's key and the truststore that the test and run JVMs trust (never committed).
# Usage: standin-certs.sh OUT_DIR HOSTS_FILE   (every host name of HOSTS_FILE goes into the certificate)
set -euo pipefail
OUT=$1; HOSTS=$2
mkdir -p "$OUT"
names=$(awk '!/^#/ && NF>1 {print $2}' "$HOSTS" | sort -u)
stamp=$(echo "$names" | md5sum | cut -c1-12)
[ -f "$OUT/standin-trust.p12" ] && [ -f "$OUT/$stamp.stamp" ] && exit 0
rm -f "$OUT"/*.p12 "$OUT"/*.stamp "$OUT/standin.crt"
SAN=$(echo "$names" | sed 's/^/dns:/' | paste -sd, -),ip:127.0.0.1
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=standin" -ext "SAN=$SAN" \
  -keystore "$OUT/standin-server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias standin -keystore "$OUT/standin-server.p12" -storepass changeit -file "$OUT/standin.crt"
keytool -importcert -noprompt -alias standin -file "$OUT/standin.crt" -keystore "$OUT/standin-trust.p12" -storetype PKCS12 -storepass changeit
touch "$OUT/$stamp.stamp"
