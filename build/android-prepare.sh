#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:
#   android-prepare.sh <basedir> <build dir> <app package> <framework-res.apk> <not-yet-built list>
# 1. unzips every AAR listed by dependency:build-classpath; main AARs' classes.jar + libs/*.jar go
#    into target/classes (javac/kotlinc/surefire see them there), test AARs' into
#    target/android/test-aar-classes (surefire additionalClasspathElements);
# 2. runs Debian's aapt over src/main/res + the AARs' res -> R.java (app + library packages) and
#    the binary resource table target/android/resources.ap_;
# 3. writes com/android/tools/test_config.properties, which points Robolectric at both.
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3; FRAMEWORK=$4; NYB=$5
A=$TARGET/android
rm -rf "$A/aars" "$A/test-aar-classes" "$TARGET/generated-sources/r" "$TARGET/app-sources"
mkdir -p "$A/aars" "$A/test-aar-classes" "$TARGET/classes" "$TARGET/generated-sources/r" \
         "$TARGET/generated-test-resources/android/com/android/tools"

# the sources the compilers see: src/main/java less build/not-yet-built.txt (paths relative to
# src/main/java), plus the stand-ins' sources under stubs/*/src
mkdir -p "$TARGET/app-sources"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' \
  | { grep -vxF -f <(grep -v "^#" "$NYB") || true; } | tar -cf - -T - | tar -xf - -C "$TARGET/app-sources")
for s in "$BASE"/stubs/*/src; do
  if [ -d "$s" ] && [ "$s" != "$BASE/stubs/backend/src" ]; then cp -r "$s"/. "$TARGET/app-sources/"; fi
done

unpack() {  # $1 = list from dependency:build-classpath, $2 = where the jars' classes go
  local aar name j
  { tr ':' '\n' < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    # <last group segment>.<artifactId>-<version>: android.arch.core:runtime and
    # android.arch.lifecycle:runtime have the same file name
    name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")").$(basename "$aar" .aar)
    echo "$name"
    unzip -q -o "$aar" -d "$A/aars/$name"
    for j in "$A/aars/$name/classes.jar" "$A/aars/$name"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}
unpack "$A/aars-main.txt" "$TARGET/classes" > "$A/order-main.txt"
unpack "$A/aars-test.txt" "$A/test-aar-classes" > /dev/null

# app res first (highest priority), then the AARs' res in Maven's resolution order
RES=(-S "$BASE/src/main/res")
PKGS=()
while read -r name; do
  d=$A/aars/$name
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # an R class only for libraries that have symbols (non-empty R.txt)
  if [ -n "$p" ] && [ "$p" != "$PKG" ] && [ -s "$d/R.txt" ]; then PKGS+=("$p"); fi
done < "$A/order-main.txt"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | awk '!seen[$0]++' | paste -sd:)

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" \
  -I "$FRAMEWORK" \
  -J "$TARGET/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$A/resources.ap_"
{ set +x; } 2>/dev/null

cat > "$TARGET/generated-test-resources/android/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
PROPS
