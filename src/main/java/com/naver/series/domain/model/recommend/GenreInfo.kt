/*
 * Mutable genre record with a number, name, service type and optional thumbnail and code, compared
 * and hashed by all five current values.
 */
package com.naver.series.domain.model.recommend

class GenreInfo {

    var genreNo: Int = 0
    var genreName: String = ""
    var serviceType: String = ""
    var thumbnail: String? = null
    var genreCode: String? = null

    /**
     * With no constructor arguments, instances start from defaults and are filled by assignment,
     * so equality reflects whatever values are set at the moment of the call.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenreInfo) return false

        if (genreNo != other.genreNo) return false
        if (genreName != other.genreName) return false
        if (serviceType != other.serviceType) return false
        if (thumbnail != other.thumbnail) return false
        if (genreCode != other.genreCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = genreNo.hashCode()
        result = 31 * result + genreName.hashCode()
        result = 31 * result + serviceType.hashCode()
        // A null thumbnail or code adds 0 at its step.
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (genreCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GenreInfo(genreNo=$genreNo, genreName=$genreName, serviceType=$serviceType, thumbnail=$thumbnail, genreCode=$genreCode)"
    }
}
