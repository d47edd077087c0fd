/*
 * Shows a QR code for the first rewards card the API returns. Building the view inflates its
 * layout, binds the image and the two text views, and then starts the "rewards/cards" request. On
 * success, the first array element goes to parseQrCode, which encodes its DeviceReference as a QR
 * bitmap and shows the raw value as text. An empty or missing array, a failed request or an
 * encoding error reveals the error message view instead. The views must be bound before getImage
 * runs, because its callbacks write to the lateinit fields.
 */
package ie.obvotra.corriboil.Components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidmads.library.qrgenearator.QRGEncoder
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.zxing.WriterException
import cz.msebera.android.httpclient.Header
import ie.obvotra.corriboil.Controllers.APIClient
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler
import ie.obvotra.corriboil.R
import org.json.JSONArray
import org.json.JSONObject

class QrCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private lateinit var image: ImageView
    private lateinit var message: TextView
    private lateinit var code: TextView

    /**
     * The request starts as soon as the view is built, including when it is inflated from XML
     * through the two-argument constructor.
     */
    init {
        initialise()
    }

    fun initialise() {
        inflate(context, R.layout.components_qr_code_view, this)
        image = findViewById(R.id.qrCodeImage)
        message = findViewById(R.id.errorMessage)

        code = findViewById(R.id.code)

        getImage()
    }

    private fun getImage() {

        APIClient.get("rewards/cards", null, object : APIClientResponseHandler() {

            override fun success(headers: Array<out Header>?, responseObject: JSONObject?, responseArray: JSONArray?, responseString: String?) {
                // Only element 0 is used, so any further cards are ignored.
                if (responseArray != null && responseArray.length() > 0) {
                    val jsonObject = responseArray.getJSONObject(0)

                    parseQrCode(jsonObject)

                } else {
                    // Only the visibility changes here, so the message keeps whatever text the
                    // layout gives it.
                    message.visibility = View.VISIBLE
                }
            }

            override fun failure(statusCode: Int, errorMessage: String?, headers: Array<out Header>?, responseObject: JSONObject?, responseArray: JSONArray?, responseString: String?) {
                message.visibility = View.VISIBLE
                message.text = context.getString(R.string.failed_to_load_qr)
            }

        })
    }

    fun parseQrCode(response: JSONObject) {
        val deviceId = response.getString("DeviceReference")
        // The value is encoded as plain text, and the last argument sets the size of the bitmap.
        val qrgEncoder = QRGEncoder(deviceId, null, "TEXT_TYPE", 200)
        try {
            // getting our qrcode in the form of bitmap.
            val bitmap = qrgEncoder.encodeAsBitmap()
            // the bitmap is set inside our image
            // view using .setimagebitmap method.
            image.setImageBitmap(bitmap)
            // The text is set only after encoding succeeds, so a failed encode leaves it
            // unchanged.
            code.text = deviceId
        } catch (e: WriterException) {
            message.visibility = View.VISIBLE
            message.text = context.getString(R.string.failed_to_load_qr)
        }
    }

}
