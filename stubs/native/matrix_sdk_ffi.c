/*
 * Stand-in for the chat SDK's native library (libmatrix_sdk_ffi), which can't be had here.
 * It answers what the bindings' load-time guards ask for: each component's UniFFI contract
 * version (the one it is built for, 30 unless UNIFFI_CONTRACT_VERSION says otherwise) and the
 * API checksums that org.gallarel.rustcomponents.sdk.IntegrityCheckingUniffiLib binds. The
 * build lists those from that file into checksums.inc; they answer 0, as nothing compares them.
 */
#ifndef UNIFFI_CONTRACT_VERSION
#define UNIFFI_CONTRACT_VERSION 30
#endif

int ffi_matrix_sdk_ffi_uniffi_contract_version(void) { return UNIFFI_CONTRACT_VERSION; }
int ffi_matrix_sdk_uniffi_contract_version(void) { return UNIFFI_CONTRACT_VERSION; }
int ffi_matrix_sdk_base_uniffi_contract_version(void) { return UNIFFI_CONTRACT_VERSION; }
int ffi_matrix_sdk_common_uniffi_contract_version(void) { return UNIFFI_CONTRACT_VERSION; }
int ffi_matrix_sdk_contentscanner_uniffi_contract_version(void) { return UNIFFI_CONTRACT_VERSION; }
int ffi_matrix_sdk_crypto_uniffi_contract_version(void) { return UNIFFI_CONTRACT_VERSION; }
int ffi_matrix_sdk_ui_uniffi_contract_version(void) { return UNIFFI_CONTRACT_VERSION; }
int ffi_ruma_events_uniffi_contract_version(void) { return UNIFFI_CONTRACT_VERSION; }

#include "checksums.inc"
