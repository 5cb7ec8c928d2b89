// Stand-in for GPUImage's GPUImageFilter (a GL shader filter; GL is absent here): a plain filter
// object that GPUImageView and GPUImage keep.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
}
