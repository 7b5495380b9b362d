#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the Android libraries (AARs) that
# maven-dependency-plugin copied, puts their classes where javac and the tests find them, compiles
# the app's and the libraries' res with Debian's aapt into R classes and a resource package, and
# writes the test_config.properties through which Robolectric reads them.
# Usage: bash src/build/aapt.sh FRAMEWORK_RES_APK   (from the project's root)
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
T=$PWD/target
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/assets"

unpack() { # unpack AAR $1, its classes.jar into $2
  local d=$T/aars/$(basename "$1" .aar)
  mkdir -p "$d" && unzip -q -o "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$2"; fi
}
for f in "$T"/aar-files/*.aar; do unpack "$f" "$T/classes"; done
for f in "$T"/test-aar-files/*.aar; do [ -e "$f" ] && unpack "$f" "$T/test-aar-classes"; done

# What aapt1 (Debian, API 29) rejects in the libraries' res, mended in the unpacked copies.
res_args=(); packages=()
for d in "$T"/aars/*; do
  [ -d "$d/res" ] || continue
  case "$(basename "$d")" in espresso*|monitor*) continue;; esac
  find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g'
  find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's/"@id\//"@+id\//g'
  res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # androidx.cardview.R is the app's own first-commit source: aapt makes no second one.
  [ "$pkg" = androidx.cardview ] || packages+=("$pkg")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.elvolor.vttmmatimony
EOF
