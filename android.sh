#!/usr/bin/env bash
# Android part of the build, run by Maven before compiling: fetches the AARs one by one (their POMs name AAR
# dependencies without a type, so Maven's transitive resolution fails), puts their classes on the class path,
# runs Debian's aapt over the app's res and theirs (an R for each package), and writes Robolectric's test_config.
set -euo pipefail
cd "$(dirname "$0")"
AARS="androidx.activity:activity:1.2.4 androidx.annotation:annotation-experimental:1.0.0
androidx.appcompat:appcompat:1.1.0 androidx.appcompat:appcompat-resources:1.1.0 androidx.arch.core:core-runtime:2.1.0
androidx.asynclayoutinflater:asynclayoutinflater:1.0.0 androidx.cardview:cardview:1.0.0
androidx.coordinatorlayout:coordinatorlayout:1.1.0 androidx.core:core:1.2.0 androidx.cursoradapter:cursoradapter:1.0.0
androidx.customview:customview:1.0.0 androidx.documentfile:documentfile:1.0.0 androidx.drawerlayout:drawerlayout:1.0.0
androidx.fragment:fragment:1.3.6 androidx.interpolator:interpolator:1.0.0 androidx.legacy:legacy-support-core-ui:1.0.0
androidx.legacy:legacy-support-core-utils:1.0.0 androidx.lifecycle:lifecycle-livedata:2.0.0
androidx.lifecycle:lifecycle-livedata-core:2.3.1 androidx.lifecycle:lifecycle-runtime:2.3.1
androidx.lifecycle:lifecycle-viewmodel:2.3.1 androidx.lifecycle:lifecycle-viewmodel-savedstate:2.3.1
androidx.loader:loader:1.0.0 androidx.localbroadcastmanager:localbroadcastmanager:1.0.0 androidx.print:print:1.0.0
androidx.recyclerview:recyclerview:1.1.0 androidx.savedstate:savedstate:1.1.0 androidx.slidingpanelayout:slidingpanelayout:1.0.0
androidx.swiperefreshlayout:swiperefreshlayout:1.0.0 androidx.tracing:tracing:1.0.0 androidx.transition:transition:1.2.0
androidx.vectordrawable:vectordrawable:1.1.0 androidx.vectordrawable:vectordrawable-animated:1.1.0
androidx.versionedparcelable:versionedparcelable:1.1.0 androidx.viewpager:viewpager:1.0.0 androidx.viewpager2:viewpager2:1.0.0
com.google.android.gms:play-services-basement:17.6.0 com.google.android.material:material:1.2.1
io.github.scwang90:refresh-layout-kernel:3.0.0-alpha"
TEST_AARS="androidx.test:monitor:1.8.0 androidx.test.espresso:espresso-idling-resource:3.7.0"
mkdir -p target/aar target/classes target/test-classes/com/android/tools target/generated-sources/r
res=() pkgs=com.yao.guang
for c in $AARS $TEST_AARS; do
  IFS=: read -r g a v <<<"$c"
  f=~/.m2/repository/${g//.//}/$a/$v/$a-$v.aar d=target/aar/$a-$v
  [ -f "$f" ] || mvn -q -B dependency:get -Dtransitive=false -Dartifact="$c:aar"
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    case " $TEST_AARS " in *" $c "*) out=target/test-classes ;; *) out=target/classes ;; esac
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $out
    # aapt 1 rejects <id name="x"/>
    [ ! -d "$d/res" ] || find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name=("[^"]*") */>#<item type="id" name=\1/>#g' {} +
  fi
  [ ! -d "$d/res" ] || { res+=(-S "$d/res"); pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"); }
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$pkgs"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$PWD/target/resources.ap_" "$PWD/src/main/assets" >target/test-classes/com/android/tools/test_config.properties
