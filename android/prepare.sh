#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs Maven copied to target/aars, puts their classes on the
# class path (target/classes, test-only ones in target/test-classes), makes R and the resources apk with
# Debian's aapt, and a copy of android-all for the tests' class path. Skips what is up to date.
# Args: <android-all jar> <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
all_jar=$1 framework=$2
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r

unjar() { # jar, destination (unzip exits 11 when an excluded name is absent)
    unzip -qo "$1" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' || (( $? == 11 ))
}

stamp=$t/aar/.unpacked
if [[ ! -f $stamp || pom.xml -nt $stamp ]]; then
    rm -rf $t/aar/*
    for a in $t/aars/all/*.aar; do
        n=$(basename "$a" .aar)
        unzip -qo "$a" -d $t/aar/$n
        dest=$t/classes
        [[ -f $t/aars/main/$n.aar ]] || dest=$t/test-classes
        for j in $t/aar/$n/classes.jar $t/aar/$n/libs/*.jar; do [[ -f $j ]] && unjar "$j" $dest; done
        r=$t/aar/$n/res
        [[ -d $r && -f $t/aars/main/$n.aar ]] || continue
        # aapt v1 can't read what newer resource tools write: drop API 31+ folders, and rewrite <id>,
        # format= on android: attrs in declare-styleable, and percent dimens.
        find $r -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)' -exec rm -rf {} +
        find $r -name '*.xml' -path '*/values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
            -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    done
    touch $stamp
fi

# aapt v1 fails on an @id/x declared later than its use: declare every @id used in any res as an item first.
ids=$t/aar-ids/res/values
r_stamp=$t/generated-sources/.r
if [[ ! -f $r_stamp || -n $(find src/main/res src/main/AndroidManifest.xml $stamp -newer $r_stamp 2>/dev/null | head -1) ]]; then
    mkdir -p $ids
    { echo '<resources>'
      { grep -rhoE '@id/[A-Za-z0-9_.]+' src/main/res $t/aar/*/res 2>/dev/null || true; } | sed 's#@id/##' | sort -u |
          sed 's#.*#<item type="id" name="&"/>#'
      echo '</resources>'; } > $ids/ids.xml
    args=() pkgs=()
    for d in $t/aar/*/; do
        [[ -d $d/res && -f $t/aars/main/$(basename $d).aar ]] || continue
        args+=(-S $d/res)
        pkgs+=($(sed -nE 's/.*package="([^"]+)".*/\1/p' $d/AndroidManifest.xml | head -1))
    done
    rm -rf $t/generated-sources/r/*
    aapt package -f -m --auto-add-overlay --no-version-vectors -I "$framework" -M src/main/AndroidManifest.xml \
        -S src/main/res "${args[@]}" -S $t/aar-ids/res -J $t/generated-sources/r -F $t/resources.ap_ \
        --custom-package ins.learnerguru.in --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
    touch $r_stamp
fi

# The tests' android-all, without java/** and android/os/Build* (see pom.xml, surefire).
if [[ ! -f $t/android-all-test.jar || $all_jar -nt $t/android-all-test.jar ]]; then
    cp "$all_jar" $t/android-all-test.jar.tmp
    zip -qd $t/android-all-test.jar.tmp 'java/*' 'android/os/Build.class' 'android/os/Build$*' >/dev/null
    mv $t/android-all-test.jar.tmp $t/android-all-test.jar
fi
