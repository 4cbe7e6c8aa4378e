/*
 * Creates a new SharkAssetsNetClient on each call and serves as the client singleton's lazy
 * initializer.
 */
package com.fennovo.assets.manager.app.net

internal class InstanceInitializer : () -> SharkAssetsNetClient {
  companion object {
    val instance = InstanceInitializer()
  }

  override fun invoke(): SharkAssetsNetClient {
    return SharkAssetsNetClient()
  }

}
