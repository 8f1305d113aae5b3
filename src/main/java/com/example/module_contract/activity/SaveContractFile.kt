/*
 * Runs writeContractFile on the IO dispatcher, suspending the caller until it returns.
 */
package com.example.module_contract.activity

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Read2Activity.saveContractFile(file: File) = withContext(Dispatchers.IO) {
    writeContractFile(this@saveContractFile, file)
}
