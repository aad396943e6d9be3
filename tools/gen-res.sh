#!/usr/bin/env bash
# Build step run by the pom (generate-sources): installs aapt and the framework resources when missing,
# filters the sources, unpacks the AARs, rewrites the two build-time jars, runs aapt and compiles R.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
jar_of() { tr ':' '\n' <<<"$TOOLS_CP" | grep -m1 "/$1-[0-9][^/]*\.jar$"; }
ASM_CP="$(jar_of asm):$(jar_of asm-commons)"
REMAP="java -cp $ASM_CP tools/Remap.java"

# 1. Sources: src/main/java and stubs/, less the pom's excluded.sources list.
rm -rf "$T/filtered-src"; mkdir -p "$T/filtered-src"
cp -r src/main/java/. "$T/filtered-src/"
if [ -d stubs ]; then find stubs -name '*.java' -o -name '*.kt' | while read -r f; do
  mkdir -p "$T/filtered-src/$(dirname "${f#stubs/}")"; cp "$f" "$T/filtered-src/${f#stubs/}"; done; fi
sed -n '/<excluded.sources>/,/<\/excluded.sources>/{/excluded.sources>/!p}' pom.xml | while read -r f; do
  if [ -n "$f" ]; then rm "$T/filtered-src/$f"; fi; done

# 2. Build-time jars: the ARouter compiler moved to AndroidX, the Android-extensions plugin unshaded.
mkdir -p "$T/tools"
[ -f "$T/tools/arouter-compiler-jetified.jar" ] || $REMAP androidx "$(jar_of arouter-compiler)" "$T/tools/arouter-compiler-jetified.jar"
[ -f "$T/tools/kotlin-android-extensions.jar" ] || $REMAP unshade "$(jar_of kotlin-android-extensions)" "$T/tools/kotlin-android-extensions.jar"

# 3. AARs: unpack; their classes go to target/classes (test AARs to target/test-classes).
RES_ARGS=(); PKGS="$EXTRA_R_PACKAGES"
for kind in main test; do
  out="$T/classes"; [ "$kind" = test ] && out="$T/test-classes"
  mkdir -p "$out"
  for aar in "$T/aar-files/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aar/$kind/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      case "$d" in *arouter-api*) $REMAP androidx "$d/classes.jar" "$d/classes-x.jar"; mv "$d/classes-x.jar" "$d/classes.jar";; esac
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*'; done
    if [ "$kind" = main ] && [ -d "$d/res" ]; then
      RES_ARGS+=(-S "$d/res")
      if [ -s "$d/R.txt" ]; then PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"; fi
    fi
  done
done

# 4. Resources: one aapt run gives every R package the same ids, and the resource table Robolectric loads.
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/aapt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/aapt/resources.ap_" --extra-packages "$PKGS" \
  $([ -d src/main/assets ] && echo "-A src/main/assets")
javac --release 11 -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)

# 5. The settings Robolectric reads in place of the Android Gradle plugin's.
mkdir -p "$T/generated-test-resources/com/android/tools"
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
