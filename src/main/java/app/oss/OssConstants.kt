/*
 * Fixed bucket, endpoint, public URL prefix and folder names that OssUploader uses to name and
 * locate uploads.
 */
package app.oss

object OssConstants {
    const val BASE_URL: String = "https://sample-bucket.storage.example/"

    const val LOG_DIR: String = "log"

    const val VIDEO_DIR: String = "video"

    const val OSS_ENDPOINT: String = "https://oss-cn-beijing.aliyuncs.com"

    const val BUCKET_NAME: String = "sample-bucket"
}
