#!/usr/bin/env bash
# Run by exec-maven-plugin (after dependency:copy-dependencies -DincludeTypes=aar).
#   android-res.sh main : unzip target/aar-files/*.aar into target/aars/<name>/,
#                         put every classes.jar (+ libs/*.jar) into target/classes,
#                         aapt-compile src/main/res + all AAR res/ + manifest + assets into
#                         $RES_APK and generate R.java for the app and every library package.
#   android-res.sh test : classes of test-only AARs (e.g. androidx.test:monitor brought by
#                         Robolectric) into target/test-classes.
# Maven leaves type=aar artifacts off the class path, hence the unzipping.
set -euo pipefail
mode=${1:-main}
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${OUT_DIR:?}" "${SRC_MAIN:?}"
RES_APK=${RES_APK:-$OUT_DIR/app-res.ap_}
shopt -s nullglob

unzip_to() { # zip dest
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
jars_into() { # aar-dir classes-dir
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do unzip_to "$j" "$2"; done
  rm -f "$2/META-INF/MANIFEST.MF"
}

if [ "$mode" = test ]; then
  for f in "$OUT_DIR"/test-aar-files/*.aar; do
    n=$(basename "$f" .aar)
    [ -e "$OUT_DIR/aar-files/$n.aar" ] && continue
    rm -rf "$OUT_DIR/test-aars/$n"; unzip_to "$f" "$OUT_DIR/test-aars/$n"
    jars_into "$OUT_DIR/test-aars/$n" "$OUT_DIR/test-classes"
  done
  exit 0
fi

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

aars="$OUT_DIR/aars"; gen="$OUT_DIR/generated-sources/r"; classes="$OUT_DIR/classes"
rm -rf "$aars" "$gen"; mkdir -p "$aars" "$gen" "$classes"

res_args=(-S "$SRC_MAIN/res")   # app first: leftmost -S wins on duplicates
pkgs=()
for f in "$OUT_DIR"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$aars/$n"
  unzip_to "$f" "$d"
  jars_into "$d" "$classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 does not know AAPT2's <id name="x"/> shorthand
    for v in "$d"/res/values*/*.xml; do
      sed -i -E 's#<id([[:space:]]+name="[^"]+")[[:space:]]*(/>|>[[:space:]]*</id>)#<item type="id"\1/>#g' "$v"
    done
    res_args+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && pkgs+=("$p")
  fi
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=()
[ -d "$SRC_MAIN/assets" ] && asset_args=(-A "$SRC_MAIN/assets")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$SRC_MAIN/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$gen" --extra-packages "$extra" \
  -F "$RES_APK"
