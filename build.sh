#!/bin/sh -e
mvn -q test-compile dependency:copy-dependencies
s=../src/main
cd target
awk '/class/{t=$5} /int /{sub(";", ""); print "com.example.megahub:" t "/" $5 " = " $7}' $s/java/com/example/megahub/R.java >ids
aapt2 compile --dir $s/res -o res.zip
aapt2 link -o app.apk -I dependency/android-all-*.jar --manifest $s/AndroidManifest.xml -A $s/assets --stable-ids ids res.zip
unzip -p dependency/monitor-*.aar classes.jar | (cd test-classes; jar x)
cd .. && mvn test
