@file:JvmName("TorchHost")

package host

import android.content.Context
import torch.TorchController

/**
 * The one TorchController of the process; only the instance that started a blink job can stop it.
 */
fun Context.torchHost(): TorchController =
    TorchController.instance ?: synchronized(TorchController) {
        // Checked again under the lock, so racing callers still make one instance. The application
        // context keeps no screen alive.
        TorchController.instance ?: TorchController(applicationContext).also { TorchController.instance = it }
    }
