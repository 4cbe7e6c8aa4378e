/*
 * Supplies a companion method that constructs a new, stateless CacheFactory on every call.
 */
package com.fennovo.assets.manager.app.factory

class CacheFactory{
    companion object CacheFactoryCompanion{
        fun create() = CacheFactory()
    }

}
