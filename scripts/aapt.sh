#!/usr/bin/env bash
# Does for Maven what the Android build does with the AARs that maven-dependency-plugin copied
# into TARGET/aar: puts their classes into TARGET/classes, then packages the app's resources with
# theirs using Debian's aapt. It writes R.java for the app and for every library package into
# TARGET/generated-sources/r, and the resource apk TARGET/resources.ap_ that Robolectric loads.
set -euo pipefail
target=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
ids=$target/aar-ids/values
mkdir -p "$target/classes" "$gen" "$ids"

# Robolectric's own AARs only lend their classes to the tests.
for aar in "$target"/test-aar/*.aar; do
  unzip -p "$aar" classes.jar > "${aar%.aar}.jar"
done

res=()
packages=()
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}/
  rm -rf "$aar" && unzip -qo "$file" 'classes.jar' 'libs/*' 'res/*' R.txt AndroidManifest.xml -d "$aar" 2>/dev/null || true
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  [ -d "$aar"res ] && res+=(-S "$aar"res)
  if [ -s "$aar"R.txt ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)")
  fi
done

# Some library layouts use an id before the one that declares it: declare them all up front.
{
  echo '<resources>'
  cat "$target"/aar/*/R.txt | awk '$1 == "int" && $2 == "id" { print "  <item type=\"id\" name=\"" $3 "\"/>" }' | sort -u
  echo '</resources>'
} > "$ids/ids.xml"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -S "$target/aar-ids" \
  -A src/main/assets \
  -I "$framework" \
  -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"
