/*
 * Shows the comments of one post in a paged list, lets a logged-in user write comments or replies,
 * and routes each row's likes, deletes, reports and profile opens to the view model or to
 * navigation. onCreate builds the injection component from the post argument, and onViewCreated
 * wires the list and observes the comments state. The first state that is no longer loading
 * removes the touch block and attaches a CommentsScrollListener, which calls back loadCommentsList
 * and updates currentPage. The view model reports results through onSuccessful and onError, keyed
 * by a type string. The reply target is kept in the view model, so it survives view recreation,
 * and currentPage is saved in the instance state and read back before the scroll listener is made.
 */
package ru.valronor.feature.comments_page.presentation

import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.launch
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.BaseFragment
import ru.valronor.common.core.utils.AlertDialogUtils
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.core.utils.adapter.itemdecorations.MarginVerticalDecoration
import ru.valronor.common.core.utils.dpToPx
import ru.valronor.common.coreui.view.comments_item.CommentsItemDelegateAdapter
import ru.valronor.databinding.FragmentCommentsBinding
import ru.valronor.feature.comments_page.di.CommentsComponent

class CommentsFragment : BaseFragment<CommentsViewModel, FragmentCommentsBinding>(FragmentCommentsBinding::inflate) {
    /**
     * The factory lambda runs only when viewModel is first read, so viewModelFactory must be set
     * by then; inject in onCreate runs before any view code touches it.
     */
    override val viewModel: CommentsViewModel by viewModels { viewModelFactory }
    /**
     * Last page handed to the scroll listener; it starts at 1 and is restored from saved state, so
     * paging resumes from there after recreation.
     */
    internal var currentPage: Int = 1
    /**
     * Stays null until the first loaded state arrives; onDestroyView clears it so the next view
     * gets its own listener.
     */
    private var scrollListener: CommentsScrollListener? = null
    /**
     * Built once per fragment instance and reused across view recreations; onDestroyView only
     * detaches it from the RecyclerView.
     */
    private val commentsAdapter by lazy {
        CompositeAdapter.Builder()
            .add(
                CommentsItemDelegateAdapter(
                    openProfileAction = { userId ->
                        navigateToFragment(CommentsFragmentDirections.actionCommentsFragmentToProfileFragment(false, userId))
                    },
                    replyAction = ::startReply,
                    deleteComment = { commentId, position -> viewModel.deleteComment(position, commentId) },
                    likeAction = viewModel::setLike,
                    disLikeAction = viewModel::setDisLike,
                    complaintComment = ::complainComment,
                )
            )
            .build()
    }

    /**
     * Keeps the placeholder rows from being touched or scrolled until the comments have come.
     */
    private val disableScrolling = object : RecyclerView.SimpleOnItemTouchListener() {
        // Returning true claims every touch, so neither the rows nor the list react until the
        // observer removes this listener.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: android.view.MotionEvent) = true
    }
    /**
     * Held by the fragment and reused for each new view; it is first read in onViewCreated, when
     * the view already exists, so the context is available.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(view?.context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides back along the Z axis when leaving, with the toolbar excluded so it stays still.
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply { excludeTarget("toolBar", true) }
        val application = requireActivity().application
        val preferencesService = (application as ValroNorApplication).preferencesService
        // fromBundle throws if the post argument is missing; inject must finish here, before
        // onViewCreated reads injected members.
        CommentsComponent.init(
            CommentsFragmentArgs.fromBundle(requireArguments()).post,
            resources.getString(ru.valronor.R.string.getComments),
            preferencesService,
            requireContext()
        ).inject(this)
    }

    /**
     * A failed delete only shows a toast and the list stays; any other failure replaces this
     * screen with the error screen.
     */
    override fun onError(error: String, subText: String) {
        when(subText) {
            "deleteComment" -> {
                Toast.makeText(requireContext(), resources.getString(ru.valronor.R.string.serverError), Toast.LENGTH_LONG).show()
            }
            else -> {
                val actions = CommentsFragmentDirections.actionCommentsFragmentToErrorFragment(error, subText, R.id.modPageFragment,
                    R.id.modPageFragment, true)
                navigateToErrorScreen(actions, R.id.commentsFragment)
            }
        }
    }

    /**
     * HapticFeedbackConstants.CONFIRM, used below, exists only from API 30.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun onSuccessful(type: String) {
        super.onSuccessful(type)
        when(type) {
            "newComment" -> {
                // Resets the input and send button after a posted comment and scrolls the list
                // back to its first row.
                binding.commentTextInput.text = null
                requireView().performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                binding.sendButton.setImageResource(R.drawable.send_plane_line)
                binding.commentSendProgressIndicator.visibility = View.GONE
                binding.commentsRecyclerView.smoothScrollToPosition(0)
            }
            "newReply" -> {
                // Besides resetting the input, this clears the reply id and position, so the next
                // send is a plain comment and onViewCreated will not reopen the reply bar, since
                // it needs all three reply fields set.
                binding.commentTextInput.text = null
                requireView().performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                binding.sendButton.setImageResource(R.drawable.send_plane_line)
                binding.commentSendProgressIndicator.visibility = View.GONE
                binding.replyCommentName.visibility = View.GONE
                viewModel.replyCommentId = null
                viewModel.replyCommentPosition = null
            }
            "complain" -> {
                Toast.makeText(requireContext(), resources.getString(ru.valronor.R.string.complaintSent), Toast.LENGTH_LONG).show()
            }
            "likeDislike" -> {
                // Redraws every row so the changed like or dislike state shows.
                commentsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Detaching the adapter and layout manager lets the old view go while the fragment keeps both
     * for the next view; dropping scrollListener makes the next loaded state attach a fresh one
     * from currentPage.
     */
    override fun onDestroyView() {
        binding.commentsRecyclerView.adapter = null
        binding.commentsRecyclerView.layoutManager = null
        scrollListener = null
        super.onDestroyView()
    }

    /**
     * Called by CommentsScrollListener when it needs another page.
     */
    internal fun loadCommentsList(page: Int) {
        viewModel.getComments(page)
    }

    internal fun login() {
        // The transitions are set before navigating so that the login screen enters forward along
        // Z and this screen comes back the same way.
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply { excludeTarget("toolBar", true) }
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply { excludeTarget("toolBar", true) }
        findNavController().navigate(CommentsFragmentDirections.actionCommentsFragmentToLoginFragment())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = requireActivity().application
        val preferencesService = (application as ValroNorApplication).preferencesService

        binding.backButton.setOnClickListener {
            navigateToErrorScreen(
                CommentsFragmentDirections.actionCommentsFragmentToModPageFragment(CommentsFragmentArgs.fromBundle(requireArguments()).post),
                R.id.commentsFragment
            )
        }

        // The "scrollState" key holds a page number, not a scroll offset.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("scrollState")
        }

        // Reopens the reply bar and keyboard for a reply started before the view was recreated.
        if (viewModel.replyCommentId != null && viewModel.replyCommentPosition != null && viewModel.replyUserName != null) {
            startReply(viewModel.replyCommentId!!, viewModel.replyCommentPosition!!, viewModel.replyUserName!!)
        }
        // Tapping the reply bar cancels the reply.
        binding.replyCommentName.setOnClickListener {
            binding.replyCommentName.visibility = View.GONE
            viewModel.replyCommentId = null
            viewModel.replyCommentPosition = null
        }

        // The touch block is added before any data arrives and removed on the first state that is
        // not loading.
        binding.commentsRecyclerView.apply {
            addItemDecoration(MarginVerticalDecoration(dpToPx(4)))
            layoutManager = this@CommentsFragment.layoutManager
            adapter = commentsAdapter
            addOnItemTouchListener(disableScrolling)
        }
        // Asks the view model for page 1 every time the view is created.
        viewModel.getCommentsOnFirstStart(1)

        // Each state replaces the adapter's items with the whole list it carries.
        viewModel.observeCommentsState().observe(viewLifecycleOwner) { state ->
            commentsAdapter.setItems(state.commentsList)
            if (!state.isLoading) {
                binding.commentProgressIndicator.visibility = View.GONE
                binding.commentsRecyclerView.removeOnItemTouchListener(disableScrolling)
                // Paging starts once the first page is shown, from the page reached before.
                if (scrollListener == null) {
                    scrollListener = CommentsScrollListener(this, layoutManager, currentPage).also {
                        binding.commentsRecyclerView.addOnScrollListener(it)
                    }
                }
            }
            // A logged-in user gets the input; anyone else the way to the login screen.
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs on every state emission, so after coming back from login the input shows
                // without a reload; the coroutine is cancelled with the view.
                val isLoggedIn = preferencesService.getLoginCookie() != null
                binding.commentTextInputBackground.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
                binding.noAccountNotification.visibility = if (isLoggedIn) View.GONE else View.VISIBLE
                binding.loginButton.visibility = if (isLoggedIn) View.GONE else View.VISIBLE
                binding.loginButton.setOnClickListener { login() }
            }
        }

        // The progress indicator shown here is hidden again in onSuccessful.
        binding.sendButton.setOnClickListener {
            binding.commentSendProgressIndicator.visibility = View.VISIBLE
            viewModel.sendComment(binding.commentTextInput.text.toString())
        }
    }

    fun startReply(replyCommentId: Int, replyCommentPosition: Int, replyUserName: String) {
        // If showing the keyboard or focusing fails, the error is dropped and the reply target is
        // still stored below.
        try {
            WindowCompat.getInsetsController(requireActivity().window, binding.commentTextInput).show(
                WindowInsetsCompat.Type.ime()
            )
            binding.commentTextInput.requestFocus()
        } catch (e: Exception) { }
        viewModel.apply {
            this.replyCommentId = replyCommentId
            this.replyCommentPosition = replyCommentPosition
            this.replyUserName = replyUserName
        }
        binding.replyCommentNameText.text = replyUserName
        binding.replyCommentName.visibility = View.VISIBLE
    }

    /**
     * Asks for the reason of a report on the comment [commentId] of [name], then sends it.
     */
    private fun complainComment(commentId: Int, name: String, commentText: String) {
        // The chosen index picks the reason sent to the view model, so the variants list must keep
        // the order of COMPLAINT_REASONS; index 2 is the insults label and sends "insults".
        viewModel.dialogsManager.show(
            AlertDialogUtils.SelectorDialogParameters(
                title = getString(R.string.complaintUser),
                positiveButtonText = getString(R.string.complain),
                positiveButtonAction = { _, selectedItemIndex ->
                    viewModel.complainComment("comment", commentId, COMPLAINT_REASONS[selectedItemIndex], name, commentText)
                },
                variants = listOf(R.string.spam, R.string.fraud, R.string.insults, R.string.adultMaterials).map(::getString),
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the key that onViewCreated reads back.
        outState.putInt("scrollState", currentPage)
    }

    private companion object {
        /** What a report sends as its reason, in the order of the reasons offered. */
        val COMPLAINT_REASONS = listOf("spam", "fraud", "insults", "adult")
    }
}
