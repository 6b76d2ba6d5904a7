// Stand-ins for the ad SDK's stub activities (not served): plain activities.
package com.bytedance.sdk.openadsdk.stub.activity

import android.app.Activity

open class Stub_Activity : Activity()

open class Stub_SingleTask_Activity : Activity()

open class Stub_SingleTask_Activity_T : Activity()

open class Stub_Standard_Activity : Activity()

open class Stub_Standard_Activity_T : Activity()

open class Stub_Standard_Landscape_Activity : Activity()

open class Stub_Standard_Portrait_Activity : Activity()
