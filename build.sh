#!/bin/sh -e
# Builds the app with Capacitor and its AndroidX libraries, then runs the Robolectric test.
mkdir -p target && cd target
[ -f ivy.jar ] || mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -Dmdep.stripVersion -DoutputDirectory=.
java -jar ivy.jar -ivy ../ivy.xml -types jar aar bundle -retrieve 'lib/[artifact]-[revision].[ext]'
npm pack -q @capacitor/android@7.4.4 && tar xzf capacitor-android-7.4.4.tgz
C=package/capacitor/src/main CP=$(echo lib/*.jar | tr ' ' :) R= P=
for a in lib/*.aar; do
  d=${a%.aar} && rm -rf $d && unzip -qo $a -d $d && CP=$CP:$d/classes.jar
  [ -d $d/res ] && R="$R -S $d/res" && sed -i 's/<id name=/<item type="id" name=/;/android:lStar/d' $d/res/values/values.xml
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
rm -rf assets gen classes && cp -r ../src/main/assets . && cp $C/assets/* assets && mkdir gen
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S $C/res $R -A assets \
  -I /usr/share/android-framework-res/framework-res.apk -J gen --custom-package com.getcapacitor.android --extra-packages ${P#:} -F app.ap_
javac -nowarn -d classes -cp $CP $(find ../src/main/java gen $C/java ../src/test/java -name '*.java')
java -Drobolectric.usePreinstrumentedJars=false -cp classes:../src/test/resources:$CP org.junit.runner.JUnitCore com.renvalio.app.MainActivityTest
