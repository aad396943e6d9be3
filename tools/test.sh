#!/usr/bin/env bash
# Builds the app and runs every test under Robolectric, from a clean checkout.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -ntp clean test "$@"
