/*
 * Shows the bundled license text by reading license_series.txt from assets line by line, rejoining
 * the lines with newlines and putting the result into the licenseText view.
 */
package com.naver.series.my.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.io.forEachLine
import databinding.ActivityOpenSourceLicenseBinding

class OpenSourceLicenseActivity: AppCompatActivity() {

    private val binding by lazy { ActivityOpenSourceLicenseBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(binding.root)
        try {
            val inputStream: InputStream = assets.open("license_series.txt")
            val br = BufferedReader(InputStreamReader(inputStream))
            val sb = StringBuilder()
            // forEachLine strips line terminators, so "\n" is added back after every line,
            // including the last one.
            br.forEachLine {
                sb.append(it)
                sb.append("\n")
            }
            binding.licenseText.text = sb.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


}
