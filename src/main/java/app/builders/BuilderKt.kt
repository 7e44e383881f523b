package app.builders

import kotlin.contracts.ContractBuilder
import kotlin.contracts.ExperimentalContracts

@ExperimentalContracts
@SinceKotlin("1.3")
inline fun configure(builder: ContractBuilder.() -> Unit) {
    // The builder is only declared here and never invoked.
}
