/*
 * Abstracts committed input-method content: content and link URIs, description, permission request
 * and the wrapped platform object.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo
{
    void requestPermission();
    
    Uri getLinkUri();
    
    ClipDescription getDescription();
    
    Object getInfoObject();
    
    Uri getContentUri();
}
