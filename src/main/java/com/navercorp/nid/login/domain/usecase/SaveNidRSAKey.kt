/*
 * Declares SaveNidRSAKey as a class with no constructor parameters or members.
 */
package com.navercorp.nid.login.domain.usecase

class SaveNidRSAKey
