package co.vellezo.offerwall.common.di

import android.content.Context
import kotlin.reflect.KClass

/**
 * One registration: a type, its qualifier ("" for none) and how an instance is made. A single is
 * made once, on first lookup; a factory is called on every lookup.
 */
class AODefinition(val type: KClass<*>, val qualifier: String, val single: Boolean, val create: () -> Any)

/**
 * A list of registrations, added to the locator by startAOServiceLocator.
 */
class AOModule {
    internal val definitions = mutableListOf<AODefinition>()

    fun <T : Any> single(type: KClass<T>, qualifier: String = "", create: () -> T) {
        definitions += AODefinition(type, qualifier, true, create)
    }

    fun <T : Any> factory(type: KClass<T>, qualifier: String = "", create: () -> T) {
        definitions += AODefinition(type, qualifier, false, create)
    }
}

fun aoModule(block: AOModule.() -> Unit): AOModule = AOModule().apply(block)

/**
 * Looks instances up by type and qualifier. An unregistered pair throws IllegalStateException.
 */
class AOServiceLocator {
    internal var androidContext: Context? = null
    private val definitions = HashMap<Pair<KClass<*>, String>, AODefinition>()
    private val singles = HashMap<Pair<KClass<*>, String>, Any>()

    @Synchronized
    fun load(modules: List<AOModule>) {
        modules.forEach { module -> module.definitions.forEach { definitions[it.type to it.qualifier] = it } }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: KClass<T>, qualifier: String = ""): T {
        val key = type to qualifier
        val definition = synchronized(this) { definitions[key] }
            ?: throw IllegalStateException("No definition for ${type.simpleName} '$qualifier'")
        if (!definition.single) return definition.create() as T
        synchronized(this) { singles[key]?.let { return it as T } }
        // Made outside the lock, since making one may look up others.
        val made = definition.create()
        synchronized(this) { return singles.getOrPut(key) { made } as T }
    }

    fun <T : Any> inject(type: KClass<T>, qualifier: String = ""): Lazy<T> = lazy { get(type, qualifier) }

    inline fun <reified T : Any> inject(qualifier: String = ""): Lazy<T> = inject(T::class, qualifier)
}

object AOServiceLocatorContext {
    val serviceLocator = AOServiceLocator()
}

class AOServiceLocatorStarter internal constructor(private val locator: AOServiceLocator) {
    fun applicationContext(context: Context) {
        locator.androidContext = context
    }

    fun modules(modules: List<AOModule>) {
        locator.load(modules)
    }
}

fun startAOServiceLocator(block: AOServiceLocatorStarter.() -> Unit) {
    AOServiceLocatorStarter(AOServiceLocatorContext.serviceLocator).block()
}

/**
 * The application context given to startAOServiceLocator; throws before it has run.
 */
fun aoAndroidContext(): Context =
    AOServiceLocatorContext.serviceLocator.androidContext
        ?: throw IllegalStateException("startAOServiceLocator has not run")
