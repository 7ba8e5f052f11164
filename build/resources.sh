#!/bin/bash
# Explodes the AARs that Maven copied to target/aars, puts their classes on the class paths and
# builds R and the resource package with Debian's aapt (the AARs' res dirs as overlays).
set -euo pipefail
TARGET="$1"; FRAMEWORK="$2"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r"
# A library before those it depends on: aapt takes the first match, left to right.
ORDER="zxing-android-embedded lottie butterknife butterknife-runtime review core-common play-services-base
play-services-basement play-services-tasks preference appcompat
appcompat-resources viewpager2 recyclerview constraintlayout coordinatorlayout drawerlayout fragment
activity emoji2 viewpager loader customview vectordrawable-animated vectordrawable
lifecycle-viewmodel-savedstate lifecycle-livedata lifecycle-livedata-core lifecycle-process
lifecycle-runtime lifecycle-viewmodel savedstate core-runtime startup-runtime cursoradapter
interpolator core-ktx core versionedparcelable tracing monitor espresso-idling-resource"
RES=(); PKGS=()
for name in $ORDER; do
  aar="$TARGET/aars/$name.aar"; [ -f "$aar" ] || continue
  dir="$TARGET/aar-exploded/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # aapt1 rejects two forms in these libraries' resources.
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' | xargs -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g'; true
  fi
  case "$name" in monitor|espresso-idling-resource) out="$TARGET/test-classes";; *) out="$TARGET/classes";; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'
  # Kotlin finds a library's top-level functions (core-ktx's View.isVisible...) through its module file.
  [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; }
  [ "$out" = "$TARGET/test-classes" ] && continue
  [ -d "$dir/res" ] && RES+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
# Debian's framework-res lacks android:enableOnBackInvokedCallback (API 33, 0x0101066c): aapt takes it
# under the name of API 29's boolean android:enforceNavigationBarContrast (0x01010605, the last one
# an <application> can follow in id order), whose id ManifestAttributeIds then puts right.
sed 's/android:enableOnBackInvokedCallback=/android:enforceNavigationBarContrast=/' \
  "$ROOT/src/main/AndroidManifest.xml" > "$TARGET/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$TARGET/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$ROOT/src/main/res" -A "$ROOT/src/main/assets" "${RES[@]}" --extra-packages "$EXTRA" \
  -J "$TARGET/generated-sources/r" -F "$TARGET/proremote.apk"
java "$ROOT/build/ManifestAttributeIds.java" "$TARGET/proremote.apk" 0x01010605 0x0101066c
