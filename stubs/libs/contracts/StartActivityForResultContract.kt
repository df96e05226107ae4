// androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult under the name the code calls.
package contracts

typealias StartActivityForResultContract = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
