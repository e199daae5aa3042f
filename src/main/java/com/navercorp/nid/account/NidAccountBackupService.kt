package com.navercorp.nid.account

/** Backup of the simple-login accounts that the app may provide; NidLoginManager.backup() calls it. */
interface NidAccountBackupService {
    fun backup()
}
