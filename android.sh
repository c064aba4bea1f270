#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs' classes and has Debian's aapt write R and the
# resource apk, then tells Robolectric where the manifest, assets and resources are.
set -e
t=$PWD/target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
for aar in $t/aar/*.aar; do
	d=$t/aar/$(basename $aar .aar)
	mkdir -p $d && (cd $d && jar xf $aar)
	case $d in *monitor*|*espresso*) out=$t/test-classes ;; *) out=$t/classes ;; esac
	[ -f $d/classes.jar ] && (cd $out && jar xf $d/classes.jar)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
	-S $t/aar/appcompat-v7-25.3.1/res -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
	--extra-packages android.support.v7.appcompat -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.calnevan.employmentnotice
END
