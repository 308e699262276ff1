#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, then runs aapt1 over the app's res/ plus
# every AAR's res/ to produce R.java (app package + each library package) and a
# binary resources .apk for Robolectric.
#
# usage: android-res.sh OUT MANIFEST RES_DIR ASSETS_DIR
#   OUT/aar-main/*.aar   AARs of compile/runtime scope (classes + res)
#   OUT/aar-test/*.aar   test-only AARs (classes only)
# writes:
#   OUT/aar/{main,test}/<name>/...  unpacked AARs (classes.jar, libs/*.jar, res/)
#   OUT/r/**/R.java                 generated R classes
#   OUT/assets/                     copy of ASSETS_DIR (may be empty)
#   OUT/resources.apk               compiled resources + manifest + assets (aapt package -F)
set -euo pipefail

OUT=$1 MANIFEST=$2 RES=$3 ASSETS=$4
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$OUT/aar" "$OUT/r" "$OUT/assets" "$OUT/resources.apk"
mkdir -p "$OUT/aar/main" "$OUT/aar/test" "$OUT/r"

for kind in main test; do
  for f in "$OUT/aar-$kind"/*.aar; do
    [ -e "$f" ] || continue
    d="$OUT/aar/$kind/$(basename "$f" .aar)"
    mkdir -p "$d"
    if [ "$kind" = main ]; then
      unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || [ $? -eq 11 ]
    else
      unzip -q -o "$f" 'classes.jar' 'libs/*' -d "$d" 2>/dev/null || [ $? -eq 11 ]
    fi
  done
done

# AARs are built with aapt2; make their resources digestible for aapt1:
#  - drop res/*-v30.. dirs: they may use API 30+ framework symbols that the API 29 framework-res lacks
#  - <id name="x"/> (values)            -> <item type="id" name="x"/>
#  - <attr format=".." name="android:x"> inside declare-styleable: drop the format
#  - <attr name="android:lStar"/> (API 31, core >= 1.7.0): replaced by a local attr "android_lStar",
#    which yields the same R.styleable field name (ColorStateListItem_android_lStar) the library reads
#  - <dimen>30%</dimen> (material >= 1.6.0)  -> <item type="dimen" format="fraction">
#  - forward references @id/x (layouts)  -> @+id/x
find "$OUT/aar/main" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
find "$OUT/aar/main" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
find "$OUT/aar/main" -path '*/res/*' -name '*.xml' ! -path '*/res/values*' \
  -exec sed -i 's#"@id/#"@+id/#g' {} +

res_args=(-S "$RES")
pkgs=(com.library)  # ImagePickerFragment imports com.library.R
for d in "$OUT"/aar/main/*/; do
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
mkdir -p "$OUT/assets"
if [ -d "$ASSETS" ]; then cp -R "$ASSETS"/. "$OUT/assets"/; fi

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" -A "$OUT/assets" \
  -I "$FRAMEWORK" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$OUT/r" -F "$OUT/resources.apk"
