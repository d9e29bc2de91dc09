#!/usr/bin/env bash
# Build step run by Maven in generate-sources: puts the classes of every AAR in target/aar on the
# class path (target/classes), compiles the app's and the AARs' resources with Debian's aapt into
# target/resources.ap_, writes the R classes of the libraries, and tells Robolectric where the
# manifest and the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-x" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

packages=()
meta=""
res_args=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x="$T/aar-x/$name"
  unzip -q -o "$aar" -d "$x"
  [ -f "$x/classes.jar" ] && unzip -q -o "$x/classes.jar" -d "$T/classes" || true
  for lib in "$x"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d "$T/classes" || true; done
  pkg=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
  # application-level meta-data (com.google.android.gms.version among them)
  meta+=$(tr '\n' ' ' < "$x/AndroidManifest.xml" | grep -o '<meta-data[^>]*/>' || true)
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    cp -r "$x/res" "$T/aar-res/$name"
    res_args+=(-S "$T/aar-res/$name")
  fi
done

# aapt v1 reads aapt2-era resources once they are rewritten a little.
find "$T/aar-res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{(<declare-styleable\b.*?</declare-styleable>)}{ my $b = $1; $b =~ s{(<attr\b[^>]*>)}{ my $a = $1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; $a }ge; $b }gse;
  s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;'
mkdir -p "$T/aar-res/_ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res "$T/aar-res" | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'
} > "$T/aar-res/_ids/values/ids.xml"

# The manifest given to aapt and Robolectric: the app's, with the libraries' meta-data.
META="$meta" perl -0pe 's{(<application\b[^>]*>)}{$1\n$ENV{META}}s' src/main/AndroidManifest.xml > "$T/AndroidManifest.xml"

extra=$(printf '%s\n' "${packages[@]}" androidx.databinding.library | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay \
  -M "$T/AndroidManifest.xml" \
  -S src/main/res "${res_args[@]}" -S "$T/aar-res/_ids" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"
# The committed R.java of the app stays the one that is compiled.
rm -f "$T/generated-sources/r/com/solvotec/patient/deliverypartner/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.solvotec.patient.deliverypartner
EOF
