package cn.com.elrotor.mobile.base.mvvm.model

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * A module's Moshi factory for a base type whose JSON names its subtype, found through
 * ServiceLoader by MoshiUtils.
 */
interface IPolymorphicJsonAdapterFactory<T> {
    fun getPolymorphicJsonAdapterFactory(): PolymorphicJsonAdapterFactory<T>
}
