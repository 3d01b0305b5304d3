package ru.valronor.activities.mainPage.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.valronor.R
import ru.valronor.databinding.FragmentHomeBinding

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared in onDestroyView as well, so it does not keep the view tree
        // alive while the fragment sits on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Child fragment manager is used so the pages' fragments belong to this fragment's
        // lifecycle.
        binding.viewPager.adapter =
            MyAdapter(
                childFragmentManager,
                resources.getString(R.string.home),
                resources.getString(R.string.Modifications)
            )
        binding.viewPager.currentItem = 0
        // Keeps up to two pages on either side alive, so switching between the two tabs does not
        // recreate them.
        binding.viewPager.offscreenPageLimit = 2

        // Tabs take their titles from the adapter, so this must follow setting the adapter.
        binding.tablayout.setupWithViewPager(binding.viewPager)
    }
}
