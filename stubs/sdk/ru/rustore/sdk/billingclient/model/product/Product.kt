// Stand-in for the RuStore billing SDK (ru.rustore.sdk:billingclient, served by no registry): a
// product of the store's catalogue. The stand-in's catalogue is empty.
package ru.rustore.sdk.billingclient.model.product

data class Product(val productId: String)
