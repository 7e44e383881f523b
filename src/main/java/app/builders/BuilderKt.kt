package app.builders

import kotlin.contracts.ContractBuilder as c_2
import kotlin.contracts.ExperimentalContracts as f_2

@f_2
@SinceKotlin("1.3")
inline fun configure(builder: c_2.() -> Unit) {
    // The builder is only declared here and never invoked.
}
