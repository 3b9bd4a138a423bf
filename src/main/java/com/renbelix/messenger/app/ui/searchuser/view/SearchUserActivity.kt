/*
 * Searches users through SearchUserViewModel and shows the results as a paged list, while writing
 * each returned user into the local user-details table. Editing the keyword sends a request at
 * page index 0, and scrolling to the end of the list sends the next index with the same keyword.
 * One observer handles every response: it reads back the request that produced it, drops it if the
 * keyword has since changed, and either replaces the list (index 0) or appends to it. The list,
 * totalCount, indexValue and mSearchKeyword are shared between the text watcher, the scroll
 * listener and that observer.
 */
package com.renbelix.messenger.app.ui.searchuser.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.renbelix.messenger.app.R
import com.renbelix.messenger.app.cinterface.SearchOptions
import com.renbelix.messenger.app.common.BaseUtils
import com.renbelix.messenger.app.ui.searchuser.WrapContentLinearLayoutManager
import com.renbelix.messenger.app.ui.searchuser.model.SearchUserModel
import com.renbelix.messenger.app.ui.searchuser.model.SearchUserRequest
import com.renbelix.messenger.app.ui.searchuser.view.adapter.SearchUserAdapter
import com.renbelix.messenger.app.ui.searchuser.viewmodel.SearchUserViewModel
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.ui.addparticipants.view.AddParticipantsActivity
import com.valmeto.chat.ui.chat.view.ChatActivity

import retrofit2.Invocation
import retrofit2.Response

/**
 * Serves as its own text watcher, click listener and SearchOptions callback, so all of these
 * events are handled by the methods below.
 */
class SearchUserActivity : AppCompatActivity(), TextWatcher, View.OnClickListener, SearchOptions {

    private lateinit var searchUserViewModel: SearchUserViewModel
     /**
      * Handed to the adapter in onCreate and afterwards only cleared and appended to, never
      * reassigned.
      */
     var listSearchedUsers = arrayListOf<UserDetailsModel>()
     lateinit var searchUserAdapter: SearchUserAdapter
    /**
     * Set from the last successful response with a true status; it stays 0 until then, so the
     * scroll listener asks for no further pages before the first answer.
     */
    var totalCount: Int = 0
    /**
     * Page index sent with each request: reset to 0 on every keyword edit and raised by one per
     * loadMore, so two scroll-ends after typing send indexes 1 and then 2.
     */
    var indexValue:Int=0
     /**
      * Starts as the empty string so that the answer to the initial searchUser call, which also
      * sends "", is not dropped by the keyword check.
      */
     var mSearchKeyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_user)

        // Scoped to this activity through ViewModelProvider(this).
        searchUserViewModel = ViewModelProvider(this).get(SearchUserViewModel::class.java)

        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_new_group).setOnClickListener(this)

        findViewById<AppCompatEditText>(R.id.et_search).addTextChangedListener(this)
        findViewById<RecyclerView>(R.id.rv_users).layoutManager =
            WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The activity is passed twice: once as the context and once as the SearchOptions that
        // receives itemClick for a tapped row.
        searchUserAdapter = SearchUserAdapter(this, listSearchedUsers, this)
        findViewById<RecyclerView>(R.id.rv_users).adapter = searchUserAdapter

        // Observers are registered before the first request is sent.
        listenObservers()

        // Only this initial load checks connectivity; typing and scrolling send their requests
        // without that check.
        if (BaseUtils.isOnline(this)) {
            searchUser()
        } else {
            BaseUtils.snackBar(this, findViewById<ConstraintLayout>(R.id.layout_parent), resources.getString(R.string.no_internet))
        }

        try {
            findViewById<RecyclerView>(R.id.rv_users).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    // Only asks for more while fewer rows are held than the totalCount reported by
                    // the last successful response, and no page is on its way (progress bar shown).
                    if (!findViewById<RecyclerView>(R.id.rv_users).canScrollVertically(1) && listSearchedUsers.size < totalCount
                        && findViewById<ProgressBar>(R.id.progress_bar).visibility != View.VISIBLE) {

                        loadMore()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps mSearchKeyword so the new page belongs to the current results. Showing the progress
     * bar here also blocks the scroll listener until either observer hides it again.
     */
    fun loadMore() {
        indexValue++
        findViewById<ProgressBar>(R.id.progress_bar).visibility=View.VISIBLE
        val searchUserRequest = SearchUserRequest()
        // getData must return a value for this key, or the !! throws.
        searchUserRequest.senderId = ChatApp.sharedPreferenceEditor.getData("TUID")!!
        searchUserRequest.indexValue = indexValue
        searchUserRequest.keyword = mSearchKeyword
        searchUserViewModel.searchUser(searchUserRequest)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Every edit sends the whole current text at index 0, including clearing the field, which
     * sends "" just like the initial load.
     */
    override fun afterTextChanged(s: Editable?) {
        indexValue = 0
        mSearchKeyword = s.toString()

        val searchUserRequest = SearchUserRequest()
        searchUserRequest.senderId = ChatApp.sharedPreferenceEditor.getData("TUID")!!
        searchUserRequest.indexValue = indexValue
        searchUserRequest.keyword = mSearchKeyword
        searchUserViewModel.searchUser(searchUserRequest)
    }

    /**
     * Initial load: first page for an empty keyword.
     */
    private fun searchUser() {
        val searchUserRequest = SearchUserRequest()
        searchUserRequest.senderId = ChatApp.sharedPreferenceEditor.getData("TUID")!!
        searchUserRequest.indexValue = 0
        searchUserRequest.keyword = ""
        searchUserViewModel.searchUser(searchUserRequest)
    }

    private fun listenObservers() {
        searchUserViewModel.searchUserResponse().observe(this, object : Observer<Response<SearchUserModel>> {
            override fun onChanged(response: Response<SearchUserModel>?) {
                // Any answer ends the page request that showed the progress bar.
                findViewById<ProgressBar>(R.id.progress_bar).visibility=View.GONE
                // Requires the exact code 200, so any other 2xx code takes the error branch below.
                if (response!!.isSuccessful && response.code() == 200) {
                    // The request this answers; an answer for a keyword since changed is dropped.
                    val request = response.raw().request.tag(Invocation::class.java)!!.arguments()[0] as SearchUserRequest
                    if (request.keyword != mSearchKeyword) return
                    // A response whose status is false shows the server's message and leaves the
                    // list and totalCount unchanged.
                    if (response.body()!!.status) {
                        totalCount = response.body()!!.totalCount
                        // Index 0 starts a new result set, so the list is cleared and the stored
                        // friend-list rows are deleted before this page is added.
                        if(request.indexValue==0){
                            listSearchedUsers.clear()
                            ChatApp.mAppDatabase!!.getUserDetailsDao().deleteFromFriendList()
                        }

                        if (!response.body()!!.data.isEmpty()) {
                            for (i in 0 until response.body()!!.data.size) {
                                // Inserts the user if no details are stored for this id and
                                // updates them otherwise. Both branches set checkFriend and prefix
                                // profilePicture with the image base address before storing, so a
                                // picture of "a.jpg" is stored and listed as that base address
                                // followed by "a.jpg".
                                if (ChatApp.mAppDatabase!!.getUserDetailsDao().getUserDetails(response.body()!!.data[i].id)
                                        .isEmpty()
                                ) {
                                    response.body()!!.data[i].checkFriend = true
                                    response.body()!!.data[i].profilePicture = "https://img.example/v1/ppdp/100/0/640/640/" + response.body()!!.data[i].profilePicture
                                    ChatApp.mAppDatabase!!.getUserDetailsDao().insert(response.body()!!.data[i])
                                } else {
                                    response.body()!!.data[i].checkFriend = true
                                    response.body()!!.data[i].profilePicture = "https://img.example/v1/ppdp/100/0/640/640/" + response.body()!!.data[i].profilePicture
                                    ChatApp.mAppDatabase!!.getUserDetailsDao().update(response.body()!!.data[i])
                                }
                                listSearchedUsers.add(response.body()!!.data[i])
                            }
                            // The adapter is refreshed once per page, after all of that page's
                            // rows have been added.
                            searchUserAdapter.notifyDataSetChanged()
                        }
                    } else {
                        BaseUtils.snackBar(this@SearchUserActivity, findViewById<ConstraintLayout>(R.id.layout_parent), response.body()!!.message)
                    }
                } else {
                    // If the error body is absent or not parseable, a general message is shown.
                    try {
                        val gson = GsonBuilder().create()
                        // The error body is read as a SearchUserModel only to reach its message
                        // field.
                        val mError = gson.fromJson(response.errorBody()!!.string(), SearchUserModel::class.java)
                        BaseUtils.snackBar(this@SearchUserActivity, findViewById<ConstraintLayout>(R.id.layout_parent), mError.message)
                    } catch (e: Exception) {
                        BaseUtils.snackBar(this@SearchUserActivity, findViewById<ConstraintLayout>(R.id.layout_parent), "Internal Server Error")
                    }
                    // handle failure at error request response body.
                }
            }
        })

        // Receives failures that come without a Response; it hides the progress bar so paging can
        // resume, and it needs a non-null message.
        searchUserViewModel.getApiError().observe(this, object : Observer<String> {
            override fun onChanged(errorMessage: String?) {
                findViewById<ProgressBar>(R.id.progress_bar).visibility=View.GONE
                BaseUtils.snackBar(this@SearchUserActivity, findViewById<ConstraintLayout>(R.id.layout_parent), errorMessage!!)
            }
        })
    }

    override fun onClick(v: View?) {
        // BaseUtils.preventDoubleClick runs before the click is acted on.
        BaseUtils.preventDoubleClick(v!!)
        when (v.id) {
            R.id.iv_back -> {
                onBackPressed()
            }

            R.id.layout_new_group -> {
                // Opens AddParticipantsActivity with isFromMain set to false and finishes this
                // screen, so going back from there does not return here.
                startActivity(Intent(this, AddParticipantsActivity::class.java).putExtra("isFromMain", false))
                finish()
            }
        }
    }

    /**
     * Called through SearchOptions when a row is tapped; it opens ChatActivity with that user's id
     * and closes the search screen.
     */
    override fun itemClick(userDetailsModel: UserDetailsModel) {
        startActivity(Intent(this, ChatActivity::class.java).putExtra("id", userDetailsModel.id))
        finish()
    }

}
