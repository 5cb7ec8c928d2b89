// Stand-in for GPUImage's GPUImageLookupFilter (a GL colour lookup-table filter): its lookup image is
// the second input kept by GPUImageTwoInputFilter.setBitmap.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageLookupFilter extends GPUImageTwoInputFilter {
}
