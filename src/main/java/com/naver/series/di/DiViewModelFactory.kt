/*
 * Builds ViewModels from the Provider map filled by ViewModelKey bindings, and ViewModelModule
 * binds it as ViewModelProvider.Factory.
 */
package com.naver.series.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

// Map에 바인드된 Provider로 ViewModel을 생성하는 클래스이다.
class DiViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom also matches subclasses, so asking for a base type returns whichever
        // subclass entry the map yields first.
        val creator = creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
