#!/bin/bash
# Run by Maven before compiling. Unpacks the AARs that Maven copied: the support libraries'
# classes into target/classes and their res/ beside each AAR, the test AARs' classes into
# target/test-classes. Then Debian's aapt links the app's and the libraries' resources into
# target/resources.ap_ (with the assets) and writes R.java for each package.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes test-classes generated-sources/r
res=() packages=()
for aar in aar/*.aar; do
	dir=${aar%.aar}
	rm -rf "$dir"
	unzip -qo "$aar" -d "$dir"
	unzip -qo "$dir/classes.jar" -d classes
	if [ -d "$dir/res" ]; then
		res+=(-S "$dir/res")
		packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
	fi
done
for aar in test-aar/*.aar; do
	unzip -qo "$aar" classes.jar -d "${aar%.aar}"
	unzip -qo "${aar%.aar}/classes.jar" -d test-classes
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
	-A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
