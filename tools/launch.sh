#!/usr/bin/env bash
# Starts the app under Robolectric at its launcher activity and drives it: tools/launch.sh 'click:rb_mine;back'
# Steps, separated by ';': click:ID (click:ID@N, the Nth view with that id), tap:TEXT, type:ID=TEXT, search:ID=TEXT, mail:ID,
# scroll:ID, wait:SECONDS, camera:FILE, back, route:/PATH. Prints the visible texts and the toast shown after each step and writes
# target/launch/step-N.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false "-Dlaunch.steps=${1:-}"
