/*
 * Holds the core's process-wide state and registers how its parts are made. CorePreferences and
 * UidStore keep the preference files that ParameterLocalDataSource reads, and the other objects
 * are plain in-memory lists and a map. Three modules register clients and services, then data
 * sources, then repositories, all as singles, so nothing is made until its first lookup and each
 * create lambda looks up its own dependencies at that point.
 */
package co.vellezo.offerwall.core

import android.content.Context
import android.content.SharedPreferences
import co.vellezo.g.offerwall.core.data.repo.CompletesRepository
import co.vellezo.g.offerwall.core.data.repo.GoogleAdIdRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdDetailRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdsRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdsRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.TabInfoRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.TrackingRepository
import co.vellezo.offerwall.common.di.AOModule
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.di.aoModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The core's preferences ("co.vellezo.core_prefs"), opened once by VellezoGlobalCore.initialize. */
object CorePreferences {
    /**
     * While null, ParameterLocalDataSource keeps nUid and the advertising id only in memory.
     */
    var prefs: SharedPreferences? = null
}

/**
 * The user id, kept across restarts; UID.restore hands a saved one back to the core.
 */
enum class UidStore {
    UID;

    /**
     * Does nothing before initialize or when no uid is stored; otherwise it needs the modules
     * loaded, since the lookup throws IllegalStateException for an unregistered type.
     */
    fun restore() {
        prefs?.getString("uid", null)?.let { AOServiceLocatorContext.serviceLocator.get(ParameterRepository::class).uid = it }
    }

    companion object {
        var prefs: SharedPreferences? = null

        fun initialize(context: Context) {
            // Opens the file only once; later calls keep the first SharedPreferences.
            if (prefs == null) prefs = context.getSharedPreferences("co.vellezo.uid_store", Context.MODE_PRIVATE)
        }
    }
}

/** Answers kept for the running process, cleared with VellezoGlobalCore.clearAll. */
object CacheStore {
    val cache = HashMap<String, Any>()
}

/** Debug listings gathered by VellezoGlobalCore.getAllItems: errors, tabs, shelves and banners seen. */
object CrashReporter {
    val items = mutableListOf<String>()
}

object TabItems {
    val items = mutableListOf<String>()
}

object ShelfItems {
    val featured = mutableListOf<String>()
    val promoted = mutableListOf<String>()
}

object BannerItems {
    val items = mutableListOf<String>()
}

/**
 * Looks up in the shared locator when a create lambda runs, not when the module is built.
 */
private fun <T : Any> get(type: kotlin.reflect.KClass<T>, qualifier: String = ""): T =
    AOServiceLocatorContext.serviceLocator.get(type, qualifier)

/**
 * Everything the core's repositories are made from, registered by startAOServiceLocator.
 */
internal val globalCoreModules: List<AOModule> = listOf(
    aoModule {
        // Repositories ask for the dispatcher with this same qualifier; any other string throws.
        single(CoroutineDispatcher::class, "IO") { Dispatchers.IO }
        // One client per side, so every service of that side shares its cached API.
        single(RemoteServiceClient::class) { RemoteServiceClient() }
        single(ApiServiceClient::class) { ApiServiceClient() }
        single(ContextApiImpl::class) { ContextApiFactory() }
        // Each service is registered under its own class, which is the key the data sources below
        // use to look it up.
        single(ConfigServiceImpl::class) { ConfigServiceFactory() }
        single(CoreServiceImpl::class) { CoreServiceFactory() }
        single(ImageServiceImpl::class) { ImageServiceFactory() }
        single(NetworkServiceImpl::class) { NetworkServiceFactory() }
        single(SessionServiceImpl::class) { SessionServiceFactory() }
        single(StorageServiceImpl::class) { StorageServiceFactory() }
        single(ApiServiceImpl::class) { ApiServiceFactory() }
        single(ParticipationServiceImpl::class) { ParticipationServiceFactory() }
    },
    aoModule {
        // Reads the repository's pubId on each call, so the detail and history sources always send
        // the current one.
        val pubId = { get(ParameterRepository::class).pubId }
        single(ParameterLocalDataSource::class) { ParameterLocalDataSource() }
        single(PubAppConfigRemoteDataSource::class) { PubAppConfigRemoteDataSource(get(ConfigServiceImpl::class)) }
        single(PubAppAssetsRemoteDataSource::class) { PubAppAssetsRemoteDataSource(get(ImageServiceImpl::class)) }
        single(PubAdsRemoteDataSource::class) { PubAdsRemoteDataSource(get(CoreServiceImpl::class)) }
        single(PubAdDetailRemoteDataSource::class) { PubAdDetailRemoteDataSource(get(CoreServiceImpl::class), pubId) }
        single(PubAdHistoryRemoteDataSource::class) { PubAdHistoryRemoteDataSource(get(SessionServiceImpl::class), pubId) }
        single(PubAdHistoryLocalDataSource::class) { PubAdHistoryLocalDataSource() }
        single(CompletesRemoteDataSource::class) { CompletesRemoteDataSource(get(ApiServiceImpl::class)) }
        // A single, so every user of it sees the same completes.
        single(CompletesLocalDataSource::class) { CompletesLocalDataSource() }
        single(ParticipateRemoteDataSource::class) { ParticipateRemoteDataSource(get(ParticipationServiceImpl::class)) }
        single(GoogleAdIdRemoteDataSource::class) { GoogleAdIdRemoteDataSource(get(ContextApiImpl::class), get(ApiServiceImpl::class)) }
        single(TrackingRemoteDataSource::class) { TrackingRemoteDataSource(get(NetworkServiceImpl::class)) }
        single(TabInfoRemoteDataSource::class) { TabInfoRemoteDataSource(get(StorageServiceImpl::class)) }
    },
    aoModule {
        // Registration order inside the list does not matter, since every dependency is looked up
        // only when its single is first made.
        single(ParameterRepository::class) { ParameterRepositoryFactory() }
        single(PubAppConfigRepository::class) {
            PubAppConfigRepositoryImpl(get(PubAppConfigRemoteDataSource::class), get(ParameterRepository::class), get(CoroutineDispatcher::class, "IO"))
        }
        single(PubAppAssetsRepository::class) {
            PubAppAssetsRepositoryImpl(get(PubAppAssetsRemoteDataSource::class), get(ParameterRepository::class), get(CoroutineDispatcher::class, "IO"))
        }
        // Making this first also makes the config and assets repositories, through nested lookups
        // that run outside the locator's lock.
        single(PubAdsRepository::class) {
            PubAdsRepositoryImpl(
                get(PubAdsRemoteDataSource::class), get(PubAppConfigRepository::class), get(PubAppAssetsRepository::class),
                get(ParameterRepository::class), get(CoroutineDispatcher::class, "IO"),
            )
        }
        single(PubAdHistoryRepository::class) { PubAdHistoryRepositoryFactory() }
        single(PubAdDetailRepository::class) { PubAdDetailRepositoryFactory() }
        single(CompletesRepository::class) { CompletesRepositoryFactory() }
        single(ParticipateRepository::class) { ParticipateRepositoryFactory() }
        single(TrackingRepository::class) { TrackingRepositoryFactory() }
        // Registered under implementation classes rather than interfaces, so lookups must ask for
        // these classes.
        single(GoogleAdIdRepositoryImpl::class) { GoogleAdIdRepositoryFactory() }
        single(TabInfoRepositoryImpl::class) { TabInfoRepositoryFactory() }
    },
)
