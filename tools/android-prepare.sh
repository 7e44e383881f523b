#!/bin/bash
# Runs in generate-sources (exec-maven-plugin). Needs Debian packages: aapt android-framework-res unzip.
#  1. puts every unpacked AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs)
#     or target/test-classes (test-only AARs): Maven never puts an AAR on a class path.
#  2. runs AAPT1 once over the app's res + every AAR's res -> R.java for the app AND every
#     library package (--extra-packages), plus target/resources.ap_ (resources.arsc + binary manifest)
#  3. writes com/android/tools/test_config.properties so Robolectric finds that resource apk.
set -euo pipefail
BASE=$1; T=$2
AM=$T/aars/main; AT=$T/aars/test; GEN=$T/generated-sources/aapt
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$GEN"

# target/aars/{main,test}/*.aar (maven-dependency-plugin copy-dependencies) -> target/aars/{main,test}/x/<name>/
explode() { # $1 = dir with .aar files
  local a n
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar)
    if [ ! -d "$1/x/$n" ] || [ "$a" -nt "$1/x/$n" ]; then
      rm -rf "$1/x/$n"; mkdir -p "$1/x/$n"; unzip -qo "$a" -d "$1/x/$n"
      NEW_RES+=("$1/x/$n")
    fi
  done
}
NEW_RES=()
explode "$AM"; [ -d "$AT" ] && explode "$AT"
# AAPT2-only syntax -> AAPT1 syntax (only for freshly unpacked AARs)
if [ ${#NEW_RES[@]} -gt 0 ]; then python3 "$BASE/tools/aapt1-compat.py" $(for n in "${NEW_RES[@]}"; do [ -d "$n/res" ] && echo "$n/res"; done); fi

unjar() { # $1 = aar dir, $2 = dest
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' '*module-info.class' 2>/dev/null || true
  done
  return 0
}
for d in "$AM"/x/*/; do unjar "$d" "$T/classes"; done
if [ -d "$AT/x" ]; then for d in "$AT"/x/*/; do unjar "$d" "$T/test-classes"; done; fi

# --- resources ---
RES=(-S "$BASE/src/main/res")
PKGS=()
# precedence: app first, then libraries (first -S wins; later ones are overlays)
for d in $(ls -d "$AM"/x/*/ | sort); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "${d%/}/res"); fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
PKGS+=(com.dailymotion.player.android.sdk com.dailymotion.player.android.sdk.ads) # R of the player SDK copy
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"/*
set -x
# tiny "android" package (id 0x01) with the API 31+ attrs that AAPT1's API-29 framework lacks
aapt package -f -x -M "$BASE/tools/framework-ext/AndroidManifest.xml" -S "$BASE/tools/framework-ext/res" \
  -F "$T/framework-ext.apk"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" -I "$T/framework-ext.apk" \
  "${RES[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$T/resources.ap_" \
  --min-sdk-version 21 --target-sdk-version 35 \
  2> >(grep -v 'ResourceType W .*0x0101\|ResTable_typeSpec entry count inconsistent' >&2)
{ set +x; } 2>/dev/null

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.eldera.eleksyon
PROPS
